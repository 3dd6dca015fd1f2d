package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.model.GroupInfo;

import java.util.List;

/** Groups whose info changed; the IM client has no group-update listener yet to fill it. */
public class GroupViewModel extends ViewModel {
    public final MutableState<List<GroupInfo>> groupInfos = new MutableState<>();

    public LiveData<List<GroupInfo>> groupInfoUpdateLiveData() {
        return groupInfos;
    }
}
