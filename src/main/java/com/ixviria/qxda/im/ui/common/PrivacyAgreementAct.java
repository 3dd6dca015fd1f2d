/*
 * A title-page screen. initViews finds the text views and setListeners wires the two buttons.
 * registerLifecycle runs last, setting the title and filling the policy text from the app config
 * that AppSdkManager holds.
 */
package com.ixviria.qxda.im.ui.common;

import android.content.Intent;
import android.widget.TextView;

import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.im.ui.main.SplashActivity;

import app.ui.binding.AppSdkManager;
import app.ui.binding.BaseApplication;
import app.ui.binding.PrefsUtil;
import app.ui.binding.ViewUtil;

/**
 * The user agreement and privacy policy page a first start lands on. Agreeing stores the consent,
 * starts the app's services and goes back through the start screen, which routes on from there;
 * disagreeing closes the app.
 */
public class PrivacyAgreementAct extends BaseEnjoyActivity {
    public TextView contentView;

    @Override
    public int getContentLayoutId() {
        return R.layout.act_privacy_agreement;
    }

    @Override
    public void initViews() {
        contentView = findViewById(R.id.privacyContent);
        ((TextView) findViewById(R.id.privacyAgree)).setText(R.string.privacy_dialog_agree);
        ((TextView) findViewById(R.id.privacyDisagree)).setText(R.string.privacy_dialog_disagree);
    }

    @Override
    public void registerLifecycle() {
        setTitle(getString(R.string.privacy_dialog_title));
        AppConfigInfo config = AppSdkManager.getConfigInfo();
        // The content format takes five arguments in this order, with privacy_chuanshu passed as
        // both the second and the fifth.
        ViewUtil.setText(contentView, getString(R.string.privacy_dialog_content, config.agreement_chuanshu, config.privacy_chuanshu, config.personal_info_collected, config.third_party_sharing, config.privacy_chuanshu));
    }

    @Override
    public void setListeners() {
        findViewById(R.id.privacyAgree).setOnClickListener(v -> {
            // Consent is saved before the services start and the start screen opens, so that
            // screen sees the stored flag. finish keeps this page off the back stack.
            PrefsUtil.putValue("agree_privacy_policy_key", true);
            BaseApplication.getInstance().initAppServices();
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
        // Disagreeing finishes this screen and stores nothing.
        findViewById(R.id.privacyDisagree).setOnClickListener(v -> finish());
    }
}
