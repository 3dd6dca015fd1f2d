/*
 * Stand-in for FlycoRoundView's RoundTextView (served only from JitPack): the rounded button
 * text the devices screen shows.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView; the library's rounded background attributes are ignored here.
 */
public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
