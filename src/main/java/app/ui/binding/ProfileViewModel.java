package app.ui.binding;

import androidx.databinding.ObservableField;

import com.ixlatro.base.base.BaseViewModel2;

/** View model of the profile editor: the name and avatar url its layout binds. */
public class ProfileViewModel extends BaseViewModel2 {
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableField<String> avatar = new ObservableField<>();

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getAvatar() {
        return avatar;
    }
}
