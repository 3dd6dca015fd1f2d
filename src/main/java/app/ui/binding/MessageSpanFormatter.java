package app.ui.binding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Colours the highlighted parts of a tip, each found after the one before it. */
public class MessageSpanFormatter {
    public static CharSequence format(String full, List<String> segments, int color) {
        SpannableString text = new SpannableString(full);
        int from = 0;
        for (String segment : segments) {
            int start = segment.isEmpty() ? -1 : full.indexOf(segment, from);
            if (start < 0) continue;
            from = start + segment.length();
            text.setSpan(new ForegroundColorSpan(color), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
