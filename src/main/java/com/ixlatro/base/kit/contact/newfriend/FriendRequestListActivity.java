/*
 * Hosts FriendRequestFragment as the whole content view, replacing whatever sits in
 * android.R.id.content; the list itself lives in the fragment.
 */
package com.ixlatro.base.kit.contact.newfriend;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.FriendRequestFragment;

/**
 * The friend requests the user received: FriendRequestFragment, one row each (sender, reason, an
 * accept button or the request's status); accepting goes through the app server.
 */
public class FriendRequestListActivity extends FragmentActivity {
    /**
     * Public so other code can reach the shown fragment. It is null until onCreate assigns it.
     */
    public FriendRequestFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new FriendRequestFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
