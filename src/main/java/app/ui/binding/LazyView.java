/*
 * Inflates a ViewStub on the first getView call, caches the resulting view, and drops the stub
 * afterwards.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.view.ViewStub;

public class LazyView<T> {

    public ViewStub viewStub;
    public T view;

    public LazyView(@NonNull ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    public T getView() {
        if (view == null) {
            view = (T) viewStub.inflate();
            viewStub = null;
        }
        return view;
    }

    public boolean isInflated() {
        return view != null;
    }
}
