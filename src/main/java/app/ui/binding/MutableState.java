package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData the view models set from the main thread (setState) or from any thread (postState).
 */
public class MutableState<T> extends MutableLiveData<T> {
    public MutableState() {
    }

    public MutableState(T value) {
        super(value);
    }

    public void setState(T value) {
        setValue(value);
    }

    public void postState(T value) {
        postValue(value);
    }
}
