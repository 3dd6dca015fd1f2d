package com.ixviria.qxda.im.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixlatro.base.kit.qrcode.ScanQRCodeActivity;
import com.ixlatro.base.kit.settings.MessageNotifySettingActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.my.utils.ClearHistoryHelper;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.AppSdk;
import app.ui.binding.OkHttpHelper;

/** The settings: a row for each settings screen, and the logout. */
public class SettingActivity extends FragmentActivity {
    public static final int SCAN_PC_LOGIN = 1;
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        addRow(R.string.tabs_mine_account, AccountActivity.class);
        addRow(R.string.message_notify_setting, MessageNotifySettingActivity.class);
        addRow(R.string.select_theme_title, SelectThemeAct.class);
        addRow(R.string.language_tip_default, SelectLanguageAct.class);
        // A PC or web client shows its login token as a QR code; the scanned token opens its confirmation.
        addRow(R.string.pc_login_title, null).setOnClickListener(v ->
            startActivityForResult(new Intent(this, ScanQRCodeActivity.class), SCAN_PC_LOGIN));
        addRow(R.string.feedbackTitle, null).setOnClickListener(v -> AppSdk.INSTANCE.openFeedback(this));
        addRow(R.string.setting_clear_history, null).setOnClickListener(v -> ClearHistoryHelper.INSTANCE.clearConversations());
        addRow(R.string.tabs_mine_logout, null).setOnClickListener(v -> logout());
        setContentView(rows);
    }

    public TextView addRow(int text, Class<? extends Activity> screen) {
        TextView row = new TextView(this);
        row.setText(text);
        if (screen != null) row.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        rows.addView(row);
        return row;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_PC_LOGIN && resultCode == RESULT_OK && data != null) {
            PCOrWebLoginAct.Companion.start(this, data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * Signs out of the IM server and the app server (its session cookie), forgets the saved login
     * that a restart would resume, and goes back to the login screen.
     */
    public void logout() {
        ChatManager.getInstance().disconnect(true, true);
        getSharedPreferences("config", MODE_PRIVATE).edit().clear().apply();
        OkHttpHelper.clearCookies();
        startActivity(new Intent(this, LoginActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
