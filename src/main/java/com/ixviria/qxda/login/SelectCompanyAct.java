/*
 * Asks for a company code and looks up that company's servers through CompanyInfoViewModel. A
 * confirm tap rejects an empty code, shows a loading state, loads the common servers and then
 * passes their current value with the code to the company lookup. The observer on the company
 * result hides the loading state. On a non-null company it clears the selecting flag and replaces
 * this screen with LoginActivity, and on null it shows a not-found toast.
 */
package com.ixviria.qxda.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;

import app.ui.binding.BaseApplication;
import app.ui.binding.CompanyInfoViewModel;
import app.ui.binding.StringUtil;
import app.ui.binding.UiUtils;

/**
 * The user enters a company code; the common servers are asked for that company's servers, and a
 * company they know (and that is in use) is kept and leads on to login.
 */
public class SelectCompanyAct extends BaseEnjoyActivity {
    public EditText codeInput;
    public CompanyInfoViewModel viewModel;

    @Override
    public int getContentLayoutId() {
        return R.layout.act_select_company;
    }

    @Override
    public void initViews() {
        codeInput = findViewById(R.id.companyCodeInput);
        // Only a change of company from login may go back; at start there is nothing behind.
        findViewById(R.id.enjoyBack).setVisibility(getIntent().getBooleanExtra("is_can_back_key", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void registerLifecycle() {
        setTitle(getString(R.string.select_company_title));
        // The "isKickedOff" extra only adds a toast; the screen works the same with or without it.
        if (getIntent().getBooleanExtra("isKickedOff", false)) {
            UiUtils.showToast(this, R.string.select_company_kicked_off);
        }
        viewModel = new ViewModelProvider(this).get(CompanyInfoViewModel.class);
        // Each value posted hides the loading state first, so a failed lookup does not leave the
        // spinner up.
        viewModel.getCompanyServerInfo().observe(this, company -> {
            hideLoading();
            if (company == null) {
                UiUtils.showToast(this, R.string.select_company_not_found);
                return;
            }
            // The selecting flag is cleared before login starts, and only when a company was
            // found.
            BaseApplication.getInstance().setCompanySelecting(false);
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing here keeps Back on the login screen from returning to company selection.
            finish();
        });
    }

    @Override
    public void setListeners() {
        findViewById(R.id.companyConfirm).setOnClickListener(v -> {
            // Trimming means a code of only spaces counts as empty and is rejected.
            String code = codeInput.getText().toString().trim();
            if (StringUtil.isEmpty(code)) {
                UiUtils.showToast(this, R.string.select_company_empty);
                return;
            }
            showLoading(R.string.select_company_querying);
            // The common servers are loaded first because the next line passes their current value
            // to the company lookup.
            viewModel.loadCommonServerInfo();
            viewModel.loadCompanyInfo(viewModel.getCommonServerInfo().getValue(), code);
        });
    }
}
