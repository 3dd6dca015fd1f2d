/*
 * Shows one text view with the empty-favourites string from another package's resources; nothing
 * is loaded and nothing changes while the screen is open.
 */
package com.ixlatro.base.kit.favorite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/** The user's favourites; the IM client keeps none yet, so it says the list is empty. */
public class FavoriteListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView emptyView = new TextView(this);
        emptyView.setText(com.ixviria.qixunda.im.R.string.favorite_empty);
        setContentView(emptyView);
    }
}
