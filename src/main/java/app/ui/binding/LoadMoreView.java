/*
 * Builds the row in code as a horizontal layout, spinner then text, centered and as wide as its
 * parent, and starts it in the loading state. showLoading and showEnd can be called any number of
 * times to switch between the two states.
 */
package app.ui.binding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlatro.base.base.R;

/**
 * The row at a paged list's end (BaseRvAdapter): a spinner with "loading" while the next page is
 * fetched, or "no more" once the last page is in.
 */
public class LoadMoreView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context);
        text = new TextView(context);
        addView(progress);
        addView(text);
        showLoading();
    }

    public void showLoading() {
        // Brings the spinner back after a call to showEnd.
        progress.setVisibility(View.VISIBLE);
        text.setText(R.string.LOADING);
    }

    public void showEnd() {
        // GONE frees the spinner's space, so the end text is centered on its own.
        progress.setVisibility(View.GONE);
        text.setText(R.string.load_more_end);
    }
}
