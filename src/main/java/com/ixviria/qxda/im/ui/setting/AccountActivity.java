/*
 * Shows the signed-in user's own account name and mobile number as two lines of one text view,
 * built in code with no layout file.
 */
package com.ixviria.qxda.im.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

/** The signed-in account: its account name and mobile number. */
public class AccountActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current user id is looked up at once with false as the second argument; the screen
        // is built once, so a later change shows only when it is reopened.
        UserInfo me = ChatManager.getInstance().getUserInfo(ChatManager.getInstance().getUserId(), false);
        TextView accountView = new TextView(this);
        // A missing mobile number leaves the second line empty rather than printing "null".
        accountView.setText(me.name + "\n" + (me.mobile == null ? "" : me.mobile));
        setContentView(accountView);
    }
}
