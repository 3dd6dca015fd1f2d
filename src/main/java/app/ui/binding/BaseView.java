/*
 * Wraps a view in a FrameLayout made on the view's context; the view must not have a parent yet.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that shows the view it wraps.
 */
public class BaseView extends FrameLayout {

    public BaseView(View view) {
        super(view.getContext());
        addView(view);
    }
}
