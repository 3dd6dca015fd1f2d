/*
 * Looks up a colour resource through the TextView's own context and applies it as the text colour.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Sets a TextView's text colour from a colour resource.
 */
public final class TextColorHelper {
    private TextColorHelper() {
    }

    public static void setTextColor(TextView textView, @ColorRes int colorRes) {
        // ContextCompat.getColor throws Resources.NotFoundException when colorRes names no
        // resource.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
