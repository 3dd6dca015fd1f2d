package com.ixlatro.base.kit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviria.qixunda.im.R;

/** A conversation's details, for the user ("user_id") or group ("group_id") it is with; the settings are not joined yet. */
public class ConversationInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.conversation_info_title);
        String userId = getIntent().getStringExtra("user_id");
        TextView text = new TextView(this);
        text.setText(userId != null ? userId : getIntent().getStringExtra("group_id"));
        setContentView(text);
    }
}
