/*
 * A plain FrameLayout with the two standard constructors, so it can be created in code or inflated
 * from XML.
 */
package com.ixlatro.base.kit.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame the image viewer wraps its pager in. */
public class DragWrapFrameLayout extends FrameLayout {
    public DragWrapFrameLayout(Context context) {
        super(context);
    }

    public DragWrapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
