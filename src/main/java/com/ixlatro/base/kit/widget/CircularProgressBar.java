/*
 * A ProgressBar with only the two standard constructors and no added behaviour, so layouts can
 * name it directly.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round progress shown over a bubble while its media transfers. */
public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
