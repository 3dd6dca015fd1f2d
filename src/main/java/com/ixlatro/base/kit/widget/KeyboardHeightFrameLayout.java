/*
 * A FrameLayout with only the two standard constructors and no added behaviour, so layouts can
 * name it directly.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The panel below the chat input that takes the place of the soft keyboard. */
public class KeyboardHeightFrameLayout extends FrameLayout {
    public KeyboardHeightFrameLayout(Context context) {
        super(context);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
