/*
 * Wraps a single-line EditText that has no background and fills the frame's width. Every completed
 * text change goes to the one registered OnQueryTextListener. Text set through setQuery passes
 * through the same watcher, so queries set from code reach the listener just as typed ones do.
 */
package com.ixlatro.base.kit.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A search box: the query typed (or set) is handed to the query listener as it changes. */
public class SearchView extends FrameLayout {
    public interface OnQueryTextListener {
        void onQueryTextChange(String text);
    }

    private final EditText editText;
    private OnQueryTextListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the setText done by setQuery. With no listener
                // registered the change is dropped, and registering one later does not replay the
                // current text.
                if (listener != null) listener.onQueryTextChange(s.toString());
            }
        });
    }

    /**
     * An int overload next to View.setBackground(Drawable). It takes a resource id and styles the
     * frame, not the inner EditText, whose background stays null.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setQuery(String query) {
        editText.setText(query);
        editText.setSelection(editText.length());
    }

    public EditText getEditText() {
        return editText;
    }
}
