/*
 * Builds the settings list in code as a vertical column of text rows. Rows tied to a screen open
 * it on tap, and the others get their own actions: a QR scan for PC or web login, feedback,
 * clearing history, the timed-clear interval dialog and logout. The scan is started with a request
 * code that onActivityResult matches before it hands the scanned text to the PC login
 * confirmation. The timed-clear choice is stored as JSON in preferences together with the time it
 * was picked.
 */
package com.ixviria.qxda.im.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixlatro.base.base.bean.TimingClearTypeBean;
import com.ixlatro.base.kit.qrcode.ScanQRCodeActivity;
import com.ixlatro.base.kit.settings.MessageNotifySettingActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.my.utils.ClearHistoryHelper;
import com.valrenex.chatim.remote.ChatManager;

import app.ui.binding.AppSdk;
import app.ui.binding.JsonUtil;
import app.ui.binding.OkHttpHelper;
import app.ui.binding.PrefsUtil;

/** The settings: a row for each settings screen, and the logout. */
public class SettingActivity extends FragmentActivity {
    /**
     * Request code of the QR scan; onActivityResult acts only on results that carry it.
     */
    public static final int SCAN_PC_LOGIN = 1;
    /**
     * Created in onCreate before the first addRow, which adds every row to it.
     */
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
        addRow(R.string.setting_timing_clear, null).setOnClickListener(v -> chooseTimingClear());
        addRow(R.string.tabs_mine_logout, null).setOnClickListener(v -> logout());
        setContentView(rows);
        app.core.LocaleHelper.followLanguage(this);
    }

    /**
     * Adds one row in call order, so rows appear top to bottom in the order onCreate adds them. It
     * returns the row so callers that pass a null screen can attach their own action.
     */
    public TextView addRow(int text, Class<? extends Activity> screen) {
        TextView row = new TextView(this);
        row.setText(text);
        // With a screen given, tapping opens it; a later setOnClickListener on the returned row
        // would replace this.
        if (screen != null) row.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        rows.addView(row);
        return row;
    }

    /**
     * The interval chosen is kept for ClearHistoryHelper, which MainActivity asks at each start, and
     * counts from now.
     */
    /** The timed clear's intervals, in their words (timing_clear_types): off, then a day, a week, a month and a year. */
    public void chooseTimingClear() {
        String[] words = getResources().getStringArray(R.array.timing_clear_types);
        TimingClearTypeBean[] types = new TimingClearTypeBean[words.length];
        String[] labels = new String[words.length];
        for (int i = 0; i < labels.length; i++) {
            // Every row but the first is built with 1 as its first argument and the first with 0;
            // the position i is passed as well.
            types[i] = new TimingClearTypeBean(i == 0 ? 0 : 1, words[i], i, false);
            labels[i] = types[i].getTimeLabel();
        }
        // A null result means nothing usable was saved, and the dialog then checks row 0.
        TimingClearTypeBean saved = JsonUtil.fromJson(PrefsUtil.getString("key_timing_clear_interval", ""), TimingClearTypeBean.class);
        new AlertDialog.Builder(this).setTitle(R.string.setting_timing_clear)
            .setSingleChoiceItems(labels, saved == null ? 0 : saved.getTimeTypeCode(), (dialog, which) -> {
                PrefsUtil.put("key_timing_clear_interval", JsonUtil.toJson(types[which]));
                // Both keys are written on every pick, so picking the row that is already checked
                // still restarts the count from this moment, in epoch milliseconds.
                PrefsUtil.put("key_timing_clear_TIME", System.currentTimeMillis());
                dialog.dismiss();
            }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one with no data does nothing.
        if (requestCode == SCAN_PC_LOGIN && resultCode == RESULT_OK && data != null) {
            // The scanned text is read from the "SCAN_RESULT" extra; if that extra is missing,
            // null is passed on.
            PCOrWebLoginAct.Companion.start(this, data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * Signs out of the IM server and the app server (its session cookie), forgets the saved login
     * that a restart would resume, and goes back to the login screen.
     */
    public void logout() {
        ChatManager.getInstance().disconnect(true, true);
        // Clears every entry in the "config" preferences file, not only the login entries.
        getSharedPreferences("config", MODE_PRIVATE).edit().clear().apply();
        OkHttpHelper.clearCookies();
        // NEW_TASK with CLEAR_TASK removes the whole back stack, so Back from the login screen
        // cannot return to signed-in screens.
        startActivity(new Intent(this, LoginActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
