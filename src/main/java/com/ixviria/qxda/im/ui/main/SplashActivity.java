/*
 * Decides where a launch goes after the splash screen. onCreate reads the saved user id and token,
 * then sends the user either to the privacy agreement page (Android 12 and up), to an in-page
 * privacy dialog (older versions, when all three agreement texts are configured), or into
 * loadAppConfig. loadAppConfig uses a cached configuration when one is usable, or else queries the
 * common servers on an IO thread. Each of its outcomes calls routeToNextScreen after a short
 * delay. routeToNextScreen checks the privacy flag again and opens the main screen when both the
 * id and the token are non-empty, or the company selection screen otherwise; each route finishes
 * this activity.
 */
package com.ixviria.qxda.im.ui.main;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlatro.base.base.bean.AppConfigInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.common.PrivacyAgreementAct;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Callable;

import app.ui.binding.ApiErrorObserver;
import app.ui.binding.ApiRequest;
import app.ui.binding.AppEnv;
import app.ui.binding.AppSdk;
import app.ui.binding.AppSdkManager;
import app.ui.binding.BaseApplication;
import app.ui.binding.CommonApi;
import app.ui.binding.ConfigCache;
import app.ui.binding.ImSdk;
import app.ui.binding.ImmersiveUtil;
import app.ui.binding.JsonUtil;
import app.ui.binding.PrefsUtil;
import app.ui.binding.PrivacyDialog;
import app.ui.binding.SplashScreenHelper;
import app.ui.binding.StringUtil;
import app.ui.binding.UrlUtil;
import app.ui.binding.ViewUtil;
import app.ui.binding.PageRouter;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned in showPrivacyDialog; the dialog's own button callbacks reach it through this field
     * to dismiss it or change its texts.
     */
    public PrivacyDialog privacyDialog;
    /**
     * Read from the "config" preferences in onCreate and may be null; routeToNextScreen needs both
     * this and userToken to be non-empty to skip the company selection screen.
     */
    public String userId;
    public String userToken;
    /**
     * Counts disagree presses: the first press switches the dialog to a reminder, and the second
     * closes the activity.
     */
    public int disagreeCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 适配传统启动画面
        SplashScreenHelper splashScreenHelper = SplashScreenHelper.create(this);

        // 适配开机启动画面
        int mCurrentApiVersion = Build.VERSION.SDK_INT;
        // The theme is chosen before super.onCreate so the system splash uses the day or night
        // style; getSplashScreen exists only from Android 12, hence the version check.
        if (mCurrentApiVersion >= Build.VERSION_CODES.S) {
            if (AppSdk.isNightMode()) {
                getSplashScreen().setSplashScreenTheme(R.style.SplashThemeNight);
            } else {
                getSplashScreen().setSplashScreenTheme(R.style.SplashTheme);
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 判断用户是否登录
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // TextUtils.isEmpty treats null as empty, so a missing key counts as not logged in.
        userId = sp.getString("id", null);
        userToken = sp.getString("token", null);

        // keepSplashOnScreen returns true on every check, so this condition never releases the
        // splash by itself.
        if (mCurrentApiVersion >= Build.VERSION_CODES.S) {
            // Android >= 12 显示原生启动画面
            splashScreenHelper.setKeepOnScreenCondition(() -> keepSplashOnScreen()
            );

            //没有同意隐私条款 弹窗
            if (!PrefsUtil.getBoolean("agree_privacy_policy_key", false)) {
                // On Android 12 and up the separate agreement page is always used, never the
                // dialog.
                goToPrivacyAgreement();
                return;
            }

            loadAppConfig();
        } else {
            //Android < 12

            //没有同意隐私条款 弹窗
            if (!PrefsUtil.getBoolean("agree_privacy_policy_key", false)) {
                String agreementChuanshu = AppSdkManager.getConfigInfo().agreement_chuanshu;
                String privacyChuanshu = AppSdkManager.getConfigInfo().privacy_chuanshu;
                String thirdPartySharing = AppSdkManager.getConfigInfo().third_party_sharing;
                // The dialog needs all three texts; if any is empty, the config is loaded instead,
                // and since the privacy flag is still false, routeToNextScreen then opens the
                // agreement page.
                if (!(StringUtil.isNotEmpty(agreementChuanshu) && StringUtil.isNotEmpty(privacyChuanshu) && StringUtil.isNotEmpty(thirdPartySharing))) {
                    loadAppConfig();
                    return;
                }
                showPrivacyDialog(agreementChuanshu, privacyChuanshu, AppSdkManager.getConfigInfo().personal_info_collected, AppSdkManager.getConfigInfo().third_party_sharing);
                return;
            }

            loadAppConfig();
        }
    }

    @Override
    public void onResume() {

        // 适配开机启动画面
        int mCurrentApiVersion = Build.VERSION.SDK_INT;
        // Applies the day or night splash theme again on each resume, using the current night
        // mode.
        if (mCurrentApiVersion >= Build.VERSION_CODES.S) {
            if (AppSdk.isNightMode()) {
                getSplashScreen().setSplashScreenTheme(R.style.SplashThemeNight);
            } else {
                getSplashScreen().setSplashScreenTheme(R.style.SplashTheme);
            }
        }

        super.onResume();
    }

    public static boolean keepSplashOnScreen() {
        // Splash 是否保持显示
        return true;
    }

    // 初始化第三方SDK
    public static void initThirdPartySdks() {
        //沉浸式状态栏
        ImmersiveUtil.applyStatusBarStyle(AppSdk.getApplication());
        //沉浸式底部导航栏
        ImmersiveUtil.applyNavigationBarStyle(AppSdk.getApplication());
        // IM初始化
        ImSdk.Companion.getInstance().init(ChatManager.getInstance().getRemoteClient());
    }

    // 去注册或登录界面
    private void goToCompanySelect() {
        // Passes on the launching intent's isKickedOff extra, which defaults to false, so the next
        // screen learns that the session was ended by a kick-off.
        Intent intent = new Intent(SplashActivity.this, SelectCompanyAct.class);
        // 传递被踢下线状态
        boolean isKickedOff = getIntent().getBooleanExtra("isKickedOff", false);
        intent.putExtra("isKickedOff", isKickedOff);
        startActivity(intent);
        finish();
        // Called after finish so that this activity and the next one fade rather than slide.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // 消息界面
    private void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //是否同意了隐私政策
    private void routeToNextScreen() {
        // Checked again here because this method is reached after delays from several paths,
        // including the path in onCreate where the flag was never set.
        if (!PrefsUtil.getBoolean("agree_privacy_policy_key", false)) {
            goToPrivacyAgreement();
            return;
        }

        //判断是否登录
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken)) {
            // The SDK setup is posted to the chat manager's handler, so it runs later on that
            // handler's thread while the main screen starts at once.
            ChatManager.getInstance().getMainHandler().post(SplashActivity::initThirdPartySdks);
            goToMain();
        } else {
            goToCompanySelect();
        }
    }

    /**
     * Gets the configuration from the cache or the common servers, then routes onward after a
     * delay in every case.
     */
    public void loadAppConfig() {// 获取服务器通讯middleplatform 检查新版本

        // 检查是否已有配置信息
        String configInfoJson = PrefsUtil.getString("app_config_info", "");

        // The cache is ignored on the "yyb" channel, and it is used only if it parses and has a
        // non-empty android_new_version.
        if (StringUtil.isNotEmpty(configInfoJson) && !StringUtil.isSame(AppEnv.getChannel(), "yyb")) {
            AppConfigInfo configInfo = JsonUtil.fromJson(configInfoJson, AppConfigInfo.class);
            if (configInfo != null && StringUtil.isNotEmpty(configInfo.android_new_version)) {

                AppSdkManager.setConfigInfo(configInfo);

                // 延迟后再跳转
                new Handler().postDelayed(() -> {
                    routeToNextScreen();
                }, 1000);
                return;
            }
        }

        // defer postpones the server loop until subscription, so the blocking requests run on the
        // IO scheduler and the result arrives on the main thread.
        Observable.defer((Callable<Observable<CommonResult<List<ConfigItemInfo>>>>) () -> {
                    AppCommonServerInfo appCommonServerInfo = AppSdkManager.getCommonServerInfo();
                    CommonResult<List<ConfigItemInfo>> commonResults = null;
                    if (appCommonServerInfo.commonServer != null && !appCommonServerInfo.commonServer.isEmpty()) {
                        // Servers are tried in list order, and a reply counts only if it succeeds
                        // with a non-null, non-empty model.
                        for (String commonServer : appCommonServerInfo.commonServer) {
                            if (UrlUtil.isUrl(commonServer)) {
                                // 如果是url，则直接请求
                                CommonResult<List<ConfigItemInfo>> result = CommonApi.request(ApiRequest.build(commonServer));
                                if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                    commonResults = result;
                                    break;
                                }
                            } else {
                                // 域名替换ip
                                String host = UrlUtil.extractHost(commonServer);
                                if (StringUtil.isNotEmpty(host)) {
                                    List<String> ips = CommonApi.parseServers(host);
                                    for (String ip : ips) {
                                        if (StringUtil.isNotEmpty(ip)) {
                                            String newUrl = commonServer.replace(host, ip);
                                            CommonResult<List<ConfigItemInfo>> result = CommonApi.request(ApiRequest.build(newUrl));
                                            if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                                // Records which IP-based URL worked for this server
                                                // entry.
                                                AppSdkManager.updateServerIp(commonServer, newUrl);
                                                commonResults = result;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Observable.just(commonResults);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorObserver<CommonResult<List<ConfigItemInfo>>>() {

                    @Override
                    public void onSuccess(CommonResult<List<ConfigItemInfo>> commonResult) {

                        // A successful reply's items are cached and Bugly set-up is attempted; a
                        // failed or null reply falls back to AppSdkManager.loadAppConfig.
                        if (commonResult != null) {
                            if (commonResult.isSuccess()) {
                                ConfigCache.saveConfigItems(commonResult.model);
                                // 初始化第三方
                                BaseApplication baseApplication = BaseApplication.getInstance();
                                baseApplication.initBuglyIfEnabled();
                            } else {
                                AppSdkManager.loadAppConfig();
                            }
                        } else {
                            AppSdkManager.loadAppConfig();
                        }

                        new Handler().postDelayed(() -> {
                            routeToNextScreen();
                        }, 500);

                    }

                    @Override
                    public void onFailure(Throwable alert) {
                        // Network errors take the same fallback and route onward after the same
                        // 500 ms delay, so the splash does not stall.
                        AppSdkManager.loadAppConfig();

                        new Handler().postDelayed(() -> {
                            routeToNextScreen();
                        }, 500);

                    }
                });
    }

    /**
     * PageRouter opens the agreement page, and this activity finishes so that back does not return
     * to the splash.
     */
    public final void goToPrivacyAgreement() {
        // 用户协议隐私页面
        PageRouter.start(SplashActivity.this, PrivacyAgreementAct.class);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // 自定义用户协议和隐私弹窗
    private void showPrivacyDialog(final String agreementChuanshu, final String privacyChuanshu, final String personalInfoCollected, final String thirdPartySharing) {
        // user privacy dialog 用户协议隐私弹窗
        privacyDialog = new PrivacyDialog(this, dialog -> {

            // The flag is saved before routing, so the check in routeToNextScreen passes and the
            // user goes on to the main or company selection screen.
            PrefsUtil.putValue("agree_privacy_policy_key", true);
            privacyDialog.dismiss();

            // 初始化相关服务
            BaseApplication.getInstance().initAppServices();

            routeToNextScreen();
            return null;
        }, dialog -> {
            // First disagree: the dialog stays open, its title and body change to a reminder, and
            // the buttons become agree and exit. Second disagree: the activity closes without
            // routing.
            if (disagreeCount == 0) {
                disagreeCount += 1;
                privacyDialog.setMessage(getString(R.string.privacy_reminder_title));
                ViewUtil.setText(privacyDialog.getMessageView(), getString(R.string.privacy_reminder_content, agreementChuanshu, privacyChuanshu));
                privacyDialog.setPositiveButton(getString(R.string.privacy_dialog_agree));
                privacyDialog.setNegativeButton(getString(R.string.privacy_reminder_exit));
            } else {
                privacyDialog.dismiss();
                finish();
            }
            return null;
        });
        privacyDialog.setMessage(getString(R.string.privacy_dialog_title));
        // The content format receives privacyChuanshu twice, as the second and fifth arguments.
        ViewUtil.setText(privacyDialog.getMessageView(), getString(R.string.privacy_dialog_content, agreementChuanshu, privacyChuanshu, personalInfoCollected, thirdPartySharing, privacyChuanshu));
        privacyDialog.setPositiveButton(getString(R.string.privacy_dialog_agree));
        privacyDialog.setNegativeButton(getString(R.string.privacy_dialog_disagree));
        privacyDialog.show();
    }
}
