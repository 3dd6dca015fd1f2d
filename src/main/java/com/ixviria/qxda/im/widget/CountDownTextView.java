/*
 * A TextView subclass that adds nothing beyond the two standard constructors. Any counting logic
 * has to live in callers that set its text.
 */
package com.ixviria.qxda.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text that counts down until a verification code can be sent again. */
public class CountDownTextView extends TextView {
    public CountDownTextView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layout inflation uses, so the view can be declared in XML.
     */
    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
