/*
 * Puts a UserProfileFragment over the whole content area and passes the user plus the optional
 * group, company and flag extras through newInstance.
 */
package com.ixlatro.base.kit.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.UserProfileFragment;

/**
 * A user's profile (UserProfileFragment) for the user passed as "userInfo" (the current user without
 * one), in the group "groupId" if given ("boolean_key": with the group's member options), with the
 * company's "company_name" and "company_code".
 */
public class UserInfoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored fragment is kept; adding again would stack a second profile.
        if (savedInstanceState != null) return;
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        // Without a "userInfo" extra, the signed-in user's own info is shown.
        if (userInfo == null) userInfo = ChatManager.getInstance().getUserInfo(ChatManager.getInstance().getUserId(), false);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, UserProfileFragment.newInstance(userInfo,
            getIntent().getStringExtra("groupId"), getIntent().getStringExtra("company_name"),
            getIntent().getStringExtra("company_code"), getIntent().getBooleanExtra("boolean_key", false))).commit();
    }
}
