/*
 * Only a finger lift is checked. Every other event, and any lift the listener declines, goes to
 * LinkMovementMethod unchanged.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Lets a text's links be tapped, handing each tapped link to the listener first; links it does not handle open as usual. */
public class LinkMovementMethodCompat extends LinkMovementMethod {
    private final LinkClickListener listener;

    public LinkMovementMethodCompat(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && widget.getLayout() != null) {
            // Turns the touch point into layout coordinates by removing the padding and adding the
            // scroll, because the layout measures from the text's own origin. The line and offset
            // then give the character under the finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // Only the first link span at that offset is offered to the listener.
            if (links.length > 0 && listener.onLinkClick(links[0].getURL())) return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
