/*
 * Unlike the library's emoji panel, this layout builds no content of its own.
 */
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for LQREmojiLibrary's EmotionLayout (served only from JitPack): the emoji panel view the
 * chat input inflates. The panel open in the chat and its Collect page's sticker grid are declared
 * for the sticker management (the static {@code openPanel} and {@code adapter}).
 */
public class EmotionLayout extends LinearLayout {
    /** The panel whose add tile opened the sticker management. */
    public static EmotionLayout openPanel;
    /** Its Collect page's sticker grid. */
    public RecyclerView.Adapter<?> adapter;

    public EmotionLayout(Context context) {
        super(context);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
