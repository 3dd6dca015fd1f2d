/*
 * A LinearLayout with the constructors used for creation in code and for inflation from XML; it
 * adds no behaviour, so its children and orientation come from the layout that uses it.
 */
package com.ixlatro.base.kit.conversation.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The root of a chat row: selection box, avatar and message content side by side. */
public class MessageItemView extends LinearLayout {
    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
