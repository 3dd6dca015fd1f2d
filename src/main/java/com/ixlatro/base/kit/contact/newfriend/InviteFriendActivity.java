/*
 * Builds its three views in code, stacked vertically, with no layout file. Tapping the button
 * hands the target's uid and the typed reason to the activity-scoped FriendRequestViewModel and
 * observes the returned result. A failure shows the server's message and leaves the screen open
 * for another try.
 */
package com.ixlatro.base.kit.contact.newfriend;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.UserInfo;

import app.ui.binding.FriendRequestViewModel;
import app.ui.binding.UiUtils;

/**
 * Asks the user passed as "userInfo" (one who is not a friend yet) to be friends: the name, a
 * greeting, and a button sending the request through the app server; a sent request closes it.
 */
public class InviteFriendActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "userInfo" extra must be present; without it, the getShowName call below throws a
        // NullPointerException.
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        // The view model comes from this activity's store, so the same instance survives a
        // configuration change.
        FriendRequestViewModel viewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);

        TextView nameView = new TextView(this);
        nameView.setText(userInfo.getShowName());
        EditText reasonView = new EditText(this);
        reasonView.setHint(R.string.invite_friend_reason_hint);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.invite_friend_send);
        // Each tap starts a new request and adds a new observer tied to this activity. The reason
        // is sent exactly as typed, even when it is empty.
        sendButton.setOnClickListener(v -> viewModel.sendRequest(userInfo.uid, reasonView.getText().toString())
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        UiUtils.INSTANCE.showToast(this, R.string.invite_friend_sent);
                        finish();
                    } else {
                        UiUtils.INSTANCE.showToast(this, result.getMessage());
                    }
                }));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(nameView);
        layout.addView(reasonView);
        layout.addView(sendButton);
        setContentView(layout);
    }
}
