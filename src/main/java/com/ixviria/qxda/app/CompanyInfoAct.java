/*
 * Shows the current company's code, name and number, and refreshes them from the server through
 * CompanyInfoViewModel. registerLifecycle first shows the company cached in BaseApplication. It
 * then observes two LiveData streams and starts the first load. When the common server info
 * arrives, onCommonServerLoaded asks the view model for the app config item and for fresh company
 * info. Each new non-null company value is drawn again through showCompanyInfo.
 */
package com.ixviria.qxda.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CompanyServerInfo;

import app.ui.binding.AppSdkManager;
import app.ui.binding.BaseApplication;
import app.ui.binding.CompanyInfoViewModel;
import app.ui.binding.StringUtil;
import app.ui.binding.PageRouter;

public class CompanyInfoAct extends BaseEnjoyActivity {

    public CompanyInfoViewModel viewModel;

    public TextView companyCodeView;
    public TextView companyNameView;
    public TextView companyNumberView;
    public TextView buyButton;

    /**
     * Delegates to showCompanyInfo on the given activity. The anonymous observer below calls it
     * with CompanyInfoAct.this.
     */
    public static void refreshCompanyInfo(CompanyInfoAct act, CompanyServerInfo data) {
        act.showCompanyInfo(data);
    }

    @Override
    public void registerLifecycle() {
        super.registerLifecycle();
        setTitle(getString(AppResources.StringRes.company_info));
        // This cached company is captured by the lambda below. Every later company lookup uses the
        // code read here, even if the cache changes afterwards.
        CompanyServerInfo company = BaseApplication.getInstance().getCompanyServerInfo();
        showCompanyInfo(company);

        // buyButton must already be set by initViews before this runs; a null field here throws
        // NullPointerException.
        buyButton.setOnClickListener(v -> onBuyClick(v));

        viewModel = new ViewModelProvider(this).get(CompanyInfoViewModel.class);
        viewModel.getCommonServerInfo().observe(this, data ->
                onCommonServerLoaded(company, data));
        viewModel.getCompanyServerInfo().observe(this, new Observer<CompanyServerInfo>() {
            @Override
            public void onChanged(CompanyServerInfo data) {
                if (data != null) {
                    CompanyInfoAct.refreshCompanyInfo(CompanyInfoAct.this, data);
                }
            }
        });
        // The load starts only after both observers are registered, so the first result reaches
        // them.
        viewModel.loadCommonServerInfo();
    }

    @Override
    public void initViews() {
        super.initViews();
        companyCodeView = findViewById(AppResources.Id.tv_company_code);
        companyNameView = findViewById(AppResources.Id.tv_company_name);
        companyNumberView = findViewById(AppResources.Id.tv_company_number);
        buyButton = findViewById(AppResources.Id.tv_buy_server);
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.Layout.act_company_info;
    }

    @Override
    public void applyTheme(int background, boolean isWhite) {
        // background is used both as a background resource and as a color through
        // ContextCompat.getColor. It must therefore be a color resource id.
        titleBar.setBackgroundResource(background);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, background));
        BaseEnjoyActivity.setLightStatusBar(this, isWhite);
    }

    public final void onBuyClick(View v) {
        // Opens the client_buy_new_server address from the SDK config each time. Nothing is cached
        // here.
        PageRouter.openUrl(this, AppSdkManager.getConfigInfo().client_buy_new_server);
    }

    public final void onCommonServerLoaded(CompanyServerInfo company, AppCommonServerInfo data) {
        // A null or empty server list stops the chain, so neither config nor company info is
        // requested.
        if (data == null || data.commonServer == null || data.commonServer.isEmpty()) {
            return;
        }
        if (viewModel != null) {
            viewModel.loadAppConfigItem(data);
            // The company is fetched again only when a code is known. With no cached company, only
            // the config item is loaded.
            if (company != null && StringUtil.isNotEmpty(company.companyCode)) {
                viewModel.loadCompanyInfo(data, company.companyCode);
            }
        }
    }

    public final void showCompanyInfo(CompanyServerInfo company) {
        // A missing or empty company code leaves the views as they are, so the earlier values stay
        // on screen. Name and number may still be null and are set as they are.
        if (company == null || TextUtils.isEmpty(company.companyCode)) {
            return;
        }
        companyCodeView.setText(company.companyCode);
        companyNameView.setText(company.companyName);
        companyNumberView.setText(company.companyNumber);
    }
}
