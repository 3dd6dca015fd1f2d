/*
 * Runs the phone-and-code login screen. It restores the last number and dialing zone, refreshes
 * the chosen company's server info in the background, and enables the login button only while both
 * inputs hold text. A login press goes through the agreement, upgrade and 11-character checks in
 * doLogin. requestLogin then calls LoginService, fetchHistoryConfig loads the history-message
 * config, and finishLogin starts the IM services, connects ChatManager, stores the credentials and
 * opens MainActivity. The static mobile and agreementChecked outlive any one instance, and company
 * data is read from and saved back to BaseApplication.
 */
package com.ixviria.qxda.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlatro.base.kit.LogConfig;
import com.ixlatro.chat.model.HistoryMsgConfigInfo;
import com.ixlatro.chat.model.UserStatusInfo;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.DeleteAccountActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.LoginResult;
import com.valrenex.chatim.remote.ChatManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.binding.AbstractApiCallback;
import app.ui.binding.ApiErrorObserver;
import app.ui.binding.ApiConfig;
import app.ui.binding.AudioConfig;
import app.ui.binding.AppSdk;
import app.ui.binding.AppSdkManager;
import app.ui.binding.BaseApplication;
import app.ui.binding.DialogAction;
import app.ui.binding.ConfirmDialog;
import app.ui.binding.HistoryConfigManager;
import app.ui.binding.UrlUtil;
import kotlin.jvm.functions.Function1;
import app.ui.binding.JsonUtil;
import app.ui.binding.LogUtil;
import app.ui.binding.LoginService;
import app.ui.binding.MessageDialog;
import app.ui.binding.PageRouter;
import app.ui.binding.CommonApi;
import androidx.annotation.NonNull;
import app.ui.binding.NoticeDialog;
import app.ui.binding.OkHttpHelper;
import app.ui.binding.PrefsUtil;
import app.ui.binding.SimpleTextWatcher;
import app.ui.binding.StringUtil;
import app.ui.binding.TextViewKt;
import com.google.gson.reflect.TypeToken;
import app.ui.binding.UiUtils;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseEnjoyActivity implements View.OnClickListener {
    /**
     * Second credential field; requestLogin sends its trimmed text as the password argument of
     * LoginService.login.
     */
    public EditText codeInput;
    public Button loginButton;
    public TextView agreementView;
    /**
     * Static and shared by every instance. Each mobile edit overwrites it with the trimmed text,
     * registerLifecycle prefills from it ahead of the saved number, and openDeleteAccount reads
     * it.
     */
    public static String mobile = "";
    public CheckBox agreementCheckBox;
    public EditText mobileInput;
    /**
     * Static checkbox state. initViews copies it into the checkbox and onAgreementToggle keeps the
     * two in step, so a recreated screen keeps the choice.
     */
    public static boolean agreementChecked = false;

    public TextView telZoneView;
    /**
     * Starts from AppSdk.getTelZone(). A zone picked through onActivityResult replaces it, and
     * registerLifecycle prefers it over the saved zone.
     */
    public String telZoneCode = AppSdk.getTelZone();
    public TextView companyCodeView;
    public TextView companyNameView;

    /**
     * Hides the name row when there is no company info or the name is empty; otherwise it shows
     * the name through the companyNameFormat string. checkCompanyServers calls it once its refresh
     * completes.
     */
    public final void showCompanyName() {
        CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
        if (null == info || TextUtils.isEmpty(info.companyName)) {
            companyNameView.setVisibility(View.GONE);
            return;
        }
        String result = getString(R.string.companyNameFormat, info.companyName);
        companyNameView.setText(result);
        companyNameView.setVisibility(View.VISIBLE);
    }

    @Override
    public void registerLifecycle() {
        super.registerLifecycle();


        // The two AppSdk flags act as one-shot signals, and sdkReady wins when both are set. It
        // shows the company-not-exist alert straight away, while initialized alone asks the server
        // through checkUserStatus.
        if (AppSdk.sdkReady) {
            CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
            String notice = getString(R.string.companyNotExist, info.companyCode, info.companyName);
            showAlertDialog(this, notice);
        } else if (AppSdk.initialized) {
            checkUserStatus();
        }

        // All three flags are cleared right after they are read, so each signal is acted on only
        // once.
        AppSdk.sdkReady = false;
        AppSdk.initialized = false;
        AppSdk.loggingEnabled = false;


        CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
        if (null != info) {
            companyCodeView.setText(info.companyCode);
            companyNameView.setText(info.companyName);
        }

        String lastMobile = PrefsUtil.getString("last_login_mobile_key", "");
        String lastTelZone = PrefsUtil.getString("last_login_tel_zone_key", "");
        // The in-memory number typed during this process beats the number saved by the last
        // successful login. The zone below follows the same rule with telZoneCode over the saved
        // zone.
        if (StringUtil.isNotEmpty(LoginActivity.mobile)) {
            mobileInput.setText(LoginActivity.mobile);
        } else if (!TextUtils.isEmpty(lastMobile)) {
            mobileInput.setText(lastMobile);
        }
        if (StringUtil.isNotEmpty(telZoneCode)) {
            telZoneView.setText(telZoneCode);
        } else if (!TextUtils.isEmpty(lastTelZone)) {
            telZoneView.setText(lastTelZone);
        }

        // Runs last so the refresh starts after the views hold the cached company values.
        checkCompanyServers();
    }


    /**
     * Modal dialog for a disabled company. Confirm only dismisses it, while the cancel button
     * opens DeleteAccountActivity through openDeleteAccount with the current mobile. It returns
     * silently when AppSdk.isActivityValid rejects the activity.
     */
    public static void showConfirmDialog(final Activity activity, String notice) {
        if (!AppSdk.isActivityValid(activity)) return;

        final ConfirmDialog confirmDialog = new ConfirmDialog(activity,
                activity.getString(R.string.dialogTitle),
                notice,
                activity.getString(R.string.confirm),
                activity.getString(R.string.cancel));
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setConfirmListener(view -> confirmDialog.dismiss());
        confirmDialog.setCancelListener(view -> openDeleteAccount(activity, view));
        confirmDialog.show();
    }

    /**
     * Single-message modal that can be closed only by its confirm button, which just dismisses it.
     * It is used for company-not-exist, locked and disabled notices.
     */
    public static void showAlertDialog(final Activity activity, String notice) {
        if (!AppSdk.isActivityValid(activity)) return;

        final NoticeDialog alertDialog = new NoticeDialog(activity,
                activity.getString(R.string.dialogTitle),
                notice,
                activity.getString(R.string.confirm),
                activity.getString(com.ixlatro.base.base.R.string.iKnow));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setConfirmListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    @Override
    public void setListeners() {
        findViewById(R.id.companySelectLayout).setOnClickListener(this::openSelectCompany);
        telZoneView.setOnClickListener(this);
        findViewById(R.id.smsLoginView).setOnClickListener(this::onSmsLoginClick);
        findViewById(R.id.smsTipView).setOnClickListener(this::onSmsTipClick);
        findViewById(R.id.agreementToggleView).setOnClickListener(this::onAgreementToggle);
        findViewById(R.id.loginButton).setOnClickListener(this::onLoginClick);

        // Both watchers recompute the button state from the two fields on every edit, so the order
        // of typing does not matter.
        mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onMobileChanged(editable);
            }
        });
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onCodeChanged(editable);
            }
        });

        // The agreement text contains both link phrases. setClickableText colors each key with
        // linkColor and passes the tapped key back, which is matched against the same strings to
        // open the agreement or privacy URL from the config info.
        final String text = getString(R.string.agreementTip);
        final String[] keys = {getString(R.string.userAgreement), getString(R.string.privacyPolicy)};


        int color = getResources().getColor(R.color.linkColor);
        TextViewKt.setClickableText(agreementView, color, text, keys, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String key) {
                if (TextUtils.equals(key, getString(R.string.userAgreement))) {
                    PageRouter.openUrl(LoginActivity.this, AppSdkManager.getConfigInfo().agreement_chuanshu);
                } else if (TextUtils.equals(key, getString(R.string.privacyPolicy))) {
                    PageRouter.openUrl(LoginActivity.this, AppSdkManager.getConfigInfo().privacy_chuanshu);
                }
                return null;
            }
        });
    }

    @Override
    public void initViews() {
        // setListeners and registerLifecycle dereference these view fields, so they rely on this
        // lookup having run first.
        super.initViews();
        telZoneView = findViewById(R.id.telZoneView);
        loginButton = findViewById(R.id.loginButton);
        companyCodeView = findViewById(R.id.companyCodeView);
        companyNameView = findViewById(R.id.companyNameView);
        mobileInput = findViewById(R.id.mobileInput);
        codeInput = findViewById(R.id.codeInput);
        agreementCheckBox = findViewById(R.id.agreementCheckBox);
        agreementView = findViewById(R.id.agreementView);

        // Restores the checkbox from the static flag, keeping the choice across recreated
        // instances.
        agreementCheckBox.setChecked(agreementChecked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }


    /**
     * Finishing here removes the password screen from the back stack.
     */
    public void goToSmsLogin() {
        startActivity(new Intent(this, SMSLoginActivity.class));
        finish();
    }


    /**
     * The login identifier is the zone and number joined by one space; for zone "Z" and number
     * 12345678901 LoginService receives "Z 12345678901". The loading indicator that doLogin showed
     * stays up until an error, a parse failure or finishLogin hides it.
     */
    public void requestLogin(String areaCode, String account, String inputPasswd) {
        LoginService.getInstance().login(areaCode + " " + account, inputPasswd, new LoginService.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Ignores late results once the screen is closing, so no dialogs or toasts land on
                // a finishing activity.
                if (isFinishing()) return;
                hideLoading();
                // Error codes are checked in order: code 21 opens the confirm dialog with its
                // delete-account path, code 46 opens the plain alert, and -1001 gets its own fixed
                // toast. Anything else shows the code plus the message, with a prefixed text when
                // the message is empty.
                if (ApiConfig.isCode21(errorCode)) {
                    CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
                    showConfirmDialog(LoginActivity.this, getString(R.string.companyDisabled, info.companyCode, info.companyName));
                } else if (ApiConfig.isCode46(errorCode)) {
                    CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
                    showAlertDialog(LoginActivity.this, getString(R.string.companyLocked, info.companyCode, info.companyName));
                } else if (-1001 == errorCode) {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, "登录超时，请稍后再试");
                } else if (StringUtil.isNotEmpty(errorMsg)) {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, errorCode + " " + errorMsg);
                } else {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, "登录失败:" + errorCode + " " + errorMsg);
                }
            }

            @Override
            public void onSuccess(LoginResult result) {
                if (isFinishing()) return;

                // The zone and number are saved only after a successful login, and
                // registerLifecycle reads them on the next visit.
                PrefsUtil.putString("last_login_tel_zone_key", areaCode);
                PrefsUtil.putString("last_login_mobile_key", account);

                // Both keys end with the user id, so user "42" reads "first_login_is_enable42".
                // Missing keys default to -1. Only when both stored values are positive is the
                // first login recorded and the tip suppressed; otherwise needShowTip is true.
                String firstLoginIsEnable = "first_login_is_enable" + result.getUserId();
                String firstLoginTimestamp = "first_login_timestamp" + result.getUserId();
                int needAlert = PrefsUtil.getInt(firstLoginIsEnable, -1);
                long timestamp = PrefsUtil.getLong(firstLoginTimestamp, -1L);
                if (timestamp > 0 && needAlert > 0) {
                    HistoryConfigManager.INSTANCE.recordFirstLogin(needAlert, timestamp);
                    fetchHistoryConfig(result, false);
                } else {
                    fetchHistoryConfig(result, true);
                }
            }
        });
    }

    /**
     * Posts type=all to the history retrieve URL on AudioConfig.appServerHost. The reply must
     * parse into a successful CommonResult with a non-null model, or a toast is shown and the
     * login stops before finishLogin.
     */
    public void fetchHistoryConfig(final LoginResult result, final boolean needShowTip) {
        String url = ApiConfig.getHistoryRetrieveUrl(AudioConfig.appServerHost);
        Map<String, String> data = new ArrayMap<>();
        data.put("type", "all");
        OkHttpHelper.post2(url, data, new AbstractApiCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                if (-1001 == errorCode) {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, "登录超时，请稍后再试");
                } else if (StringUtil.isEmpty(errorMsg)) {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, "获取配置失败 -> " + errorCode);
                } else {
                    UiUtils.INSTANCE.showToast(LoginActivity.this, errorMsg);
                }
            }

            @Override
            public void onSuccess(String result2) {
                CommonResult<HistoryMsgConfigInfo> commonResult = JsonUtil.fromJson(result2, new TypeToken<CommonResult<HistoryMsgConfigInfo>>() {
                }.getType());

                if (commonResult == null || !commonResult.isSuccess() || commonResult.model == null) {
                    hideLoading();
                    UiUtils.INSTANCE.showToast(LoginActivity.this, "获取配置解析内容失败...");
                    return;
                }

                // The config is saved before completeLogin, so finishLogin and anything it starts
                // can already read it.
                HistoryConfigManager.INSTANCE.saveConfig(commonResult.model);

                completeLogin(LoginActivity.this, result, needShowTip, commonResult.model);
            }
        });
    }

    /**
     * Returns without a request when there is no company info or the code is empty, and
     * showCompanyName is then not called. The defer below delays all network work until
     * subscription, runs it on the io scheduler and delivers the result on the main thread.
     */
    public final void checkCompanyServers() {
        final CompanyServerInfo companyInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (null == companyInfo) return;
        if (TextUtils.isEmpty(companyInfo.companyCode)) return;

        // One map serves as both the JSON body source and the form data for every server tried.
        final Map<String, String> data = new HashMap<String, String>() {
            {
                put("companyCode", companyInfo.companyCode);
            }
        };

        // Queries the common servers (directly by IP or via each resolved address of a host)
        // for this company's server info and keeps a valid answer.
        Observable<CommonResult<CompanyServerInfo>> foundValidApi = Observable.defer(new Callable<Observable<CommonResult<CompanyServerInfo>>>() {
            @Override
            public Observable<CommonResult<CompanyServerInfo>> call() throws Exception {
                CommonResult<CompanyServerInfo> result = null;
                AppCommonServerInfo api = AppSdkManager.getCommonServerInfo();
                if (api == null || api.commonServer == null || api.commonServer.isEmpty()) {
                    return Observable.just(result);
                }

                // Entries are tried in list order. A valid answer from an IP entry ends the whole
                // scan. For a host entry, the break leaves only its resolved-IP loop, so the scan
                // goes on with the next entry and a later valid answer replaces result.
                for (String addr : api.commonServer) {
                    if (UrlUtil.isIp(addr)) {
                        String url = ApiConfig.getQueryCompanyServerUrl(addr);
                        CommonResult<CompanyServerInfo> response = CommonApi.postRequest(url, AppSdk.createJsonRequestBody(data), data);
                        if (null != response && response.isSuccess() && null != response.model && response.model.isValid()) {
                            result = response;
                            break;
                        }
                    } else {
                        final String host = UrlUtil.extractHost(addr);
                        // Entries whose host cannot be extracted are skipped.
                        if (StringUtil.isEmpty(host)) continue;
                        for (String ip : CommonApi.parseServers(host)) {
                            if (StringUtil.isNotEmpty(ip)) {
                                // The host text inside addr is replaced with the resolved IP,
                                // keeping the rest of the address. The working pair is then handed
                                // to AppSdkManager.updateServerIp.
                                String subAddr = addr.replace(host, ip);
                                String url = ApiConfig.getQueryCompanyServerUrl(subAddr);
                                CommonResult<CompanyServerInfo> response = CommonApi.postRequest(url, AppSdk.createJsonRequestBody(data), data);
                                if (null != response && response.isSuccess() && null != response.model && response.model.isValid()) {
                                    AppSdkManager.updateServerIp(addr, subAddr);
                                    result = response;
                                    break;
                                }
                            }
                        }
                    }
                }
                return Observable.just(result);
            }
        });

        Observable<CommonResult<CompanyServerInfo>> configUrls = foundValidApi
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        addCallback(configUrls.subscribeWith(new ApiErrorObserver<CommonResult<CompanyServerInfo>>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs when the stream completes, so the name view shows whatever onSuccess has
                // just saved.
                showCompanyName();
            }

            @Override
            public void onSuccess(CommonResult<CompanyServerInfo> result) {
                if (null != result && result.isSuccess()) {
                    // Forces the saved info to carry the code that was queried, whatever the
                    // server's model held.
                    result.model.companyCode = companyInfo.companyCode;
                    BaseApplication.getInstance().saveCompanyServerInfo(result.model);
                }
            }
        }));
    }


    /**
     * Steps run in order: save the login info, hide loading, start the app services, apply the IM
     * proxy when forced (before connect below), track the event, connect chat with the user id and
     * token, register IM listeners, store the credentials and open MainActivity.
     */
    public final void finishLogin(final LoginResult result, final boolean needShowTip, @NonNull final HistoryMsgConfigInfo historyMsgConfigInfo) {
        if (isFinishing()) return;

        HistoryConfigManager.saveLoginInfo(result.getUserId(), needShowTip, historyMsgConfigInfo);
        hideLoading();

        BaseApplication.getInstance().initAppServices();
        if (AudioConfig.forceProxy) {
            BaseApplication.getInstance().applyImProxy();
        }
        AppSdkManager.INSTANCE.trackEventAsync(BaseApplication.getInstance(), "login");

        ChatManager.getInstance().connect(result.getUserId(), result.getToken());

        BaseApplication.getInstance().registerImListeners();

        // The id and token go to the private "config" preferences through apply, which writes
        // asynchronously.
        getSharedPreferences("config", MODE_PRIVATE)
                .edit()
                .putString("id", result.getUserId())
                .putString("token", result.getToken())
                .apply();

        String tag = LogConfig.TAG;
        LogUtil.d(tag, "Starting MainActivity from LoginActivity");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task, this activity included, so back from
        // MainActivity does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        LogUtil.d(tag, "LoginActivity finish()");
    }

    /**
     * Checks the account whose id is held in AppSdk.channel against the company's app server. It
     * returns at once when there is no company info or the channel is empty.
     */
    public final void checkUserStatus() {
        final CompanyServerInfo companyInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (null == companyInfo) return;
        if (StringUtil.isEmpty(AppSdk.channel)) return;

        Map<String, String> data = new ArrayMap<>();
        data.put("userId", AppSdk.channel);
        String userStatusUrl = ApiConfig.getUserBlockStatusUrl(companyInfo.getAppServerAddress());
        OkHttpHelper.post2(userStatusUrl, data, new AbstractApiCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The channel is cleared in both callbacks, so each value is checked only once.
                AppSdk.channel = "";
            }

            @Override
            public void onSuccess(String result) {
                AppSdk.channel = "";
                CommonResult<UserStatusInfo> commonResult = JsonUtil.fromJson(result, new TypeToken<CommonResult<UserStatusInfo>>() {
                }.getType());
                // Status -1 shows the not-exist alert and status 2 the disabled alert. Other
                // statuses, failed parses and unsuccessful results show nothing.
                if (null != commonResult && commonResult.isSuccess() && null != commonResult.model && commonResult.model.status == -1) {
                    showAlertDialog(LoginActivity.this, getString(R.string.companyNotExist, companyInfo.companyCode, companyInfo.companyName));
                } else if (null != commonResult && commonResult.isSuccess() && null != commonResult.model && commonResult.model.status == 2) {
                    showAlertDialog(LoginActivity.this, getString(R.string.companyDisabled, companyInfo.companyCode, companyInfo.companyName));
                }
            }
        });
    }


    /**
     * Enables login only when both fields have text. The static mobile stores a trimmed copy, so "
     * 123 " is kept as "123" while the field keeps the spaces.
     */
    public void onMobileChanged(Editable e) {
        if (!TextUtils.isEmpty(codeInput.getText()) && !TextUtils.isEmpty(e)) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
        mobile = e.toString().trim();
    }

    /**
     * Mirrors onMobileChanged: the button is enabled only when both the mobile field and this code
     * field are non-empty.
     */
    public void onCodeChanged(Editable e) {
        if (TextUtils.isEmpty(mobileInput.getText())) {
            loginButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(e)) {
            loginButton.setEnabled(false);
            return;
        }
        loginButton.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 with RESULT_OK is handled. A non-empty "tel_zone_code" extra
        // updates both the zone view and telZoneCode, and an empty one is ignored.
        if (103 == requestCode && RESULT_OK == resultCode) {
            String code = data.getStringExtra("tel_zone_code");
            if (StringUtil.isNotEmpty(code)) {
                telZoneView.setText(code);
                telZoneCode = code;
            }
        }
    }


    /**
     * Returns true after opening the upgrade URL when upgrade info with a URL exists and upgrades
     * are enabled in the config; doLogin then stops without logging in.
     */
    public boolean checkAppUpgrade() {
        AppUpgradeInfo info = AppSdkManager.getUpgradeInfo();
        if (null != info && StringUtil.isNotEmpty(info.url) && AppSdkManager.getConfigInfo().isUpgradeEnabled()) {
            openUpgradeUrl(info);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public final void openUpgradeUrl(final AppUpgradeInfo info) {
        // Returns without doing anything for missing info or an empty URL.
        if (null == info || StringUtil.isEmpty(info.url)) return;

        PageRouter.openUrl(this, info.url);
    }


    /**
     * Opens company selection with both change-company and back-key flags set to true.
     */
    public final void openSelectCompany(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_change_company", true);
        bundle.putBoolean("is_can_back_key", true);
        PageRouter.startWithExtras(this, SelectCompanyAct.class, bundle);
    }

    public final void onSmsLoginClick(View e) {
        goToSmsLogin();
    }

    public final void onSmsTipClick(View e) {
        showSmsLoginTip();
    }

    /**
     * Reads the state before flipping it, so the static flag and the checkbox end equal: an
     * unchecked box makes both true.
     */
    public final void onAgreementToggle(View e) {
        agreementChecked = !agreementCheckBox.isChecked();
        agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
    }

    public final void onLoginClick(View e) {
        doLogin();
    }


    public void showSmsLoginTip() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setContent("使用短信验证码登录，将会为您创建账户，请使用短信验证码登录")
                .setCancelable(true)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmListener((dialog, action) -> onSmsTipConfirm(dialog, action))
                .build()
                .show();
    }

    /**
     * Ignores its dialog and action arguments. It does what goToSmsLogin does but adds a fade
     * transition, which overridePendingTransition applies after finish.
     */
    public final void onSmsTipConfirm(MessageDialog messageDialog, DialogAction buttonAction) {
        Intent intent = new Intent(this, SMSLoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void onCompanyCheckDone(final LoginActivity instance) {
        instance.showCompanyName();
    }

    /**
     * Static entry point that fetchHistoryConfig uses to reach finishLogin.
     */
    public static void completeLogin(final LoginActivity instance, final LoginResult result, final boolean needShowTip, final HistoryMsgConfigInfo historyMsgConfigInfo) {
        instance.finishLogin(result, needShowTip, historyMsgConfigInfo);
    }

    public static void dismissDialog(final ConfirmDialog confirmDialog, final View v) {
        confirmDialog.dismiss();
    }

    /**
     * The "mobile_key" extra is the user id prefix and the last typed number joined by one space.
     */
    public static void openDeleteAccount(final Activity activity, final View v) {
        final Bundle bundle = new Bundle();
        bundle.putString("mobile_key", AppSdk.getUserIdPrefix() + " " + LoginActivity.mobile);
        PageRouter.startWithExtras(activity, DeleteAccountActivity.class, bundle);
    }

    public static void dismissAlert(final NoticeDialog alertDialog, final View v) {
        alertDialog.dismiss();
    }


    /**
     * Checks run in order: agreement ticked, no pending upgrade, then a trimmed number of exactly
     * 11 characters, with the zone not counted. Only then does it show loading and call
     * requestLogin; the code field is only trimmed, never checked here.
     */
    public final void doLogin() {
        if (!agreementCheckBox.isChecked()) {
            UiUtils.INSTANCE.showToast(this, R.string.pleaseAgree);
            return;
        }

        if (checkAppUpgrade()) {
            return;
        }
        final String areaCode = telZoneView.getText().toString().trim();
        final String account = mobileInput.getText().toString().trim();
        final String inputPasswd = codeInput.getText().toString().trim();

        if (StringUtil.getLength(account) != 11) {
            UiUtils.INSTANCE.showToast(this, R.string.invalidPhone);
            return;
        }

        showLoading(R.string.loggingIn);
        requestLogin(areaCode, account, inputPasswd);
    }
}
