/*
 * Shows one row that opens SelectChatLimitAct for this group with the current chatLimit. The
 * picked value comes back through onActivityResult under the same key and replaces chatLimit, so
 * the next launch starts from it. chatLimit starts at 0 and lives only in this activity instance;
 * it is not kept across recreation. A missing group closes the screen at once.
 */
package com.ixlatro.base.kit.group.manage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatro.base.kit.R;
import com.ixviria.qxda.im.ui.setting.SelectChatLimitAct;
import com.valrenex.chatim.model.GroupInfo;

/**
 * Manages the group ("groupInfo"): its chat limit row opens SelectChatLimitAct (the chat-limit list
 * on GroupInfoManageBinding and GroupInfoManageViewModel), whose choice it keeps.
 */
public class GroupManageActivity extends AppCompatActivity {
    /**
     * Request code that ties a result in onActivityResult to the chat-limit launch.
     */
    public static final int CHAT_LIMIT = 1;
    public GroupInfo groupInfo;
    /** The group's chat limit as SelectChatLimitAct last handed it back. */
    public int chatLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView limit = new TextView(this);
        limit.setText(R.string.CHAT_LIMIT_TITLE);
        // chatLimit is read at tap time, so a value handed back earlier is what the picker opens
        // with.
        limit.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectChatLimitAct.class)
            .putExtra("group_id", groupInfo.target).putExtra(SelectChatLimitAct.CHAT_LIMIT_KEY, chatLimit), CHAT_LIMIT));
        rows.addView(limit);
        setContentView(rows);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave chatLimit as it was; if the key is
        // missing, the current value is kept as the default.
        if (requestCode == CHAT_LIMIT && resultCode == RESULT_OK && data != null) {
            chatLimit = data.getIntExtra(SelectChatLimitAct.CHAT_LIMIT_KEY, chatLimit);
        }
    }
}
