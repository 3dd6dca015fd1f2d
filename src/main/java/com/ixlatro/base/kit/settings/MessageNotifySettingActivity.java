/*
 * Shows one text row whose wording follows whether the system lets the app notify; a tap opens the
 * system notification settings through NotificationUtil.
 */
package com.ixlatro.base.kit.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.NotificationUtil;

/** Whether the system lets the app notify; tapping opens the system's notification settings. */
public class MessageNotifySettingActivity extends FragmentActivity {
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        statusView.setOnClickListener(v -> NotificationUtil.openNotificationSettings(this));
        setContentView(statusView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the text is current after returning from the settings
        // screen the tap opened.
        statusView.setText(NotificationUtil.areNotificationsEnabled(this)
            ? com.ixviria.qixunda.im.R.string.message_notify_on : com.ixviria.qixunda.im.R.string.message_notify_off);
    }
}
