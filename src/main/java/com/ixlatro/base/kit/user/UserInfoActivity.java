package com.ixlatro.base.kit.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

/** A user's profile: the name ChatManager gives the user passed as "userInfo" (the current user without one). */
public class UserInfoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        String uid = userInfo != null ? userInfo.uid : ChatManager.getInstance().getUserId();
        TextView nameView = new TextView(this);
        nameView.setText(ChatManager.getInstance().getUserDisplayName(uid));
        setContentView(nameView);
    }
}
