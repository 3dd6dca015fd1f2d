package com.ixlatro.base.kit.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat input panel at the foot of the conversation screen. */
public class ConversationInputPanel extends FrameLayout {
    public ConversationInputPanel(Context context) {
        super(context);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
