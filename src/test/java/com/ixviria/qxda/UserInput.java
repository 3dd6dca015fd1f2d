/*
 * Every helper passes its view through reachable before acting, so a click, typed text or touch
 * only lands on a view that passed those checks. tapItem picks the row from the list's visible
 * children, and tapLink turns the words' offset into a touch point through the text's layout.
 */
package com.ixviria.qxda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A user's taps, long presses and typing, as the screen tests make them: each first checks that
 * the view is shown, has a width and a height, and lies inside its window, so a control that a
 * user could not see or reach fails the test that needs it.
 */
public final class UserInput {
    private UserInput() {
    }

    /** Fails unless a user could see and touch the view; gives it back. */
    public static <T extends View> T reachable(T view) {
        // The fallback label is the class name and the numeric id, kept when the id has no
        // resource name (for example View.NO_ID).
        String name = view.getClass().getSimpleName() + " " + view.getId();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException noName) {
            // a view made in code, or a menu item's view with an id of its own
        }
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")",
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect visible = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible; otherwise it
        // fills visible with the visible part in window coordinates.
        assertTrue(name + " lies outside its window", view.getGlobalVisibleRect(visible));
        View root = view.getRootView();
        // intersect clips visible to the root view's bounds and returns false when they do not
        // overlap; a result that is still empty fails as well.
        assertTrue(name + " lies outside its window",
                visible.intersect(0, 0, root.getWidth(), root.getHeight()) && !visible.isEmpty());
        return view;
    }

    public static void tap(View view) {
        reachable(view).performClick();
    }

    public static void longPress(View view) {
        reachable(view).performLongClick();
    }

    public static void type(TextView input, CharSequence text) {
        // The field gets focus first, as a tap into it would; setText then replaces the whole text
        // at once rather than adding it key by key.
        reachable(input).requestFocus();
        input.setText(text);
    }

    /** Taps the row of an AdapterView (a ListView, a GridView, a Spinner's list) at the position. */
    public static void tapItem(AdapterView<?> list, int position) {
        // Children exist only for rows on screen and are counted from the first visible one:
        // position 5 with first visible 3 is child 2. A position off screen gives an index out of
        // range, and getChildAt answers that with null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertFalse("row " + position + " is not on screen", row == null);
        reachable(row);
        // performItemClick runs the list's item click listener with the row, the position and that
        // position's id.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Taps the link over the first occurrence of the words in the text view: a touch on its first
     * letter, which the view's movement method turns into the link's click. Robolectric's legacy
     * graphics give the glyphs no real widths, so where the layout does not map that touch back into
     * the link, the link's own click runs instead.
     */
    public static void tapLink(TextView view, String words) {
        Spanned text = (Spanned) reachable(view).getText();
        // indexOf gives -1 when the words are absent, which the assertion below catches; getSpans
        // only collects spans that cover the first letter.
        int at = text.toString().indexOf(words);
        ClickableSpan[] links = text.getSpans(at, at + 1, ClickableSpan.class);
        assertTrue("no link on " + words, at >= 0 && links.length > 0);
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        // This is the middle of the first glyph: with its start at 10 and the next glyph's start
        // at 18, x is 14.
        float x = (layout.getPrimaryHorizontal(at) + layout.getPrimaryHorizontal(at + 1)) / 2;
        int touched = layout.getOffsetForHorizontal(line, x);
        // touched is the offset the layout maps x back to; outside the link's range a touch would
        // miss the link, so its click is called directly.
        if (touched < text.getSpanStart(links[0]) || touched > text.getSpanEnd(links[0])) {
            links[0].onClick(view);
            return;
        }
        // Layout coordinates become view coordinates by adding the padding and taking away the
        // scroll, the reverse of what the movement method does with a touch.
        x += view.getTotalPaddingLeft() - view.getScrollX();
        float y = view.getTotalPaddingTop() - view.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point read as one tap on that spot.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
