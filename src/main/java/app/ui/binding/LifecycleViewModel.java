/*
 * release does nothing here and is meant to be overridden. onCleared calls it after the base
 * clearing, when the view model's owner is finished.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that hold listeners or work outside themselves: release drops them,
 * and runs when the view model is cleared.
 */
public abstract class LifecycleViewModel extends ViewModel {

    public void release() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
    }
}
