/*
 * A LinearLayout with only the two standard constructors and no added behaviour, so layouts can
 * name it directly.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The conversation screen's root, holding the message list above the input panel. */
public class InputAwareLayout extends LinearLayout {
    public InputAwareLayout(Context context) {
        super(context);
    }

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
