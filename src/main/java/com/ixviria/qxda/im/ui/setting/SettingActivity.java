package com.ixviria.qxda.im.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixlatro.base.kit.settings.MessageNotifySettingActivity;

/** The settings: so far one row, the message notifications. */
public class SettingActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notifyRow = new TextView(this);
        notifyRow.setText(com.ixviria.qixunda.im.R.string.message_notify_setting);
        notifyRow.setOnClickListener(v -> startActivity(new Intent(this, MessageNotifySettingActivity.class)));
        setContentView(notifyRow);
    }
}
