package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for LQREmojiLibrary's EmotionLayout (served only from JitPack): the emoji panel view the chat input inflates. */
public class EmotionLayout extends LinearLayout {
    public EmotionLayout(Context context) {
        super(context);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
