package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData the view models set from the main thread (setState, set) or from any thread (postState,
 * post), and read with get.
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

    public T get() {
        return getValue();
    }

    public void set(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }
}
