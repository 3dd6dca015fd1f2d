/*
 * Renders HTML into a TextView. The FROM_HTML_MODE_LEGACY overload of Html.fromHtml exists only
 * from API 24, and LinkMovementMethod makes the link spans respond to taps.
 */
package app.ui.binding;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class ViewUtil {

    /**
     * Shows HTML text whose links open when tapped.
     */
    public static void setText(TextView view, String html) {
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
