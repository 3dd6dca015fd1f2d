/*
 * Builds the profile tab: it inflates the layout, caches its views, wires each row to a screen or
 * dialog, then observes two view models so user and company data reach the header. User data
 * arrives by two paths, a one-shot load observed with the view lifecycle and a user-list LiveData
 * observed forever until onDestroyView removes it; both end in bindUserInfo. Company info is saved
 * in the application object first and the header text is then read back from that saved copy. The
 * upgrade row reads cached config, and when no new version is cached it refetches config on an IO
 * thread before prompting.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlatro.base.base.bean.AppConfigInfo;
import com.ixlatro.base.kit.conversation.file.FileRecordListActivity;
import com.ixlatro.base.kit.favorite.FavoriteListActivity;
import com.ixlatro.base.kit.qrcode.QRCodeActivity;
import com.ixlatro.base.kit.settings.MessageNotifySettingActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixlatro.base.kit.widget.OptionItemView;
import com.valrenex.chatim.model.UserInfo;
import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.setting.AccountActivity;
import com.ixviria.qxda.im.ui.setting.SelectThemeAct;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends Fragment {
    /**
     * Created in initViewModel, so it is null until onCreateView has run; setUserVisibleHint
     * checks for that before using it.
     */
    public MineViewModel viewModel;
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * company info; it stays null if the activity was not valid when the view was created.
     */
    public AppConfigInfoViewModel companyViewModel;
    /**
     * Last user given to the header by either observer; openUserInfo hands it on as a Parcelable,
     * so it is null there if no user data has arrived yet.
     */
    public UserInfo currentUser;

    public LinearLayout userInfoLayout;
    public ImageView avatarView;
    public TextView nicknameText;
    public TextView accountText;
    public TextView companyCodeText;
    public TextView companyNameText;

    /**
     * Holds the notifyOption row; onResume fills its description from the dark-mode state, and its
     * click opens the notification settings.
     */
    public OptionItemView modeOption;
    public OptionItemView nightModeOption;
    public OptionItemView settingOption;
    public OptionItemView upgradeOption;

    /**
     * Picks the logged-in user out of the full list by uid; the loop stops at the first match, and
     * a null list or a list without that uid leaves the header unchanged.
     */
    public Observer<List<UserInfo>> userListObserver = new Observer<List<UserInfo>>() {
        @Override
        public void onChanged(@Nullable List<UserInfo> userList) {
            if (userList == null) {
                return;
            }
            for (UserInfo user : userList) {
                if (user.uid.equals(viewModel.getUserId())) {
                    currentUser = user;
                    bindUserInfo(currentUser);
                    break;
                }
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.Layout.fragment_mine, container, false);
        // Views must be cached before bindListeners, which uses upgradeOption directly, and before
        // initViewModel, whose observers write into these fields.
        bindViews(root);
        bindListeners(root);
        initViewModel();
        return root;
    }

    private void bindViews(View root) {
        companyCodeText = root.findViewById(AppResources.Id.companyCodeText);
        companyNameText = root.findViewById(AppResources.Id.companyNameText);
        userInfoLayout = root.findViewById(AppResources.Id.userInfoLayout);
        avatarView = root.findViewById(AppResources.Id.avatarView);
        nicknameText = root.findViewById(AppResources.Id.nicknameText);
        accountText = root.findViewById(AppResources.Id.accountText);
        modeOption = root.findViewById(AppResources.Id.notifyOption);
        nightModeOption = root.findViewById(AppResources.Id.nightModeOption);
        settingOption = root.findViewById(AppResources.Id.settingOption);
        upgradeOption = root.findViewById(AppResources.Id.upgradeOption);
    }

    private void bindListeners(View root) {
        root.findViewById(AppResources.Id.companyInfoLayout).setOnClickListener(v -> ActivityNavigator.startActivityForResult(getActivity(), CompanyInfoAct.class, 6688));
        root.findViewById(AppResources.Id.userInfoLayout).setOnClickListener(v -> openUserInfo());
        root.findViewById(AppResources.Id.accountOption).setOnClickListener(v -> openAccount());
        // Theme selection is offered only once the privacy agreement is accepted; otherwise the
        // row is hidden and gets no listener.
        if (AppSdk.isPrivacyAccepted()) {
            root.findViewById(AppResources.Id.nightModeOption).setOnClickListener(v -> openThemeSelect());
        } else {
            root.findViewById(AppResources.Id.nightModeOption).setVisibility(View.GONE);
        }
        root.findViewById(AppResources.Id.settingOption).setOnClickListener(v -> openSettings());
        root.findViewById(AppResources.Id.notifyOption).setOnClickListener(v -> openNotifySettings());
        root.findViewById(AppResources.Id.qrCodeOption).setOnClickListener(v -> showQrCode());
        root.findViewById(AppResources.Id.webVersionOption).setOnClickListener(v -> showWebVersionDialog());
        // Uses the cached field rather than a fresh lookup, so bindViews must have run first.
        upgradeOption.setOnClickListener(v -> checkUpgrade());
        root.findViewById(AppResources.Id.exitButton).setOnClickListener(v -> showLogoutDialog());
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // a recreated view registers again.
        viewModel.loadUserInfo(viewModel.getUserId(), true)
                .observe(getViewLifecycleOwner(), this::setUserInfo);
        // observeForever has no lifecycle, so this observer keeps receiving changes even while the
        // fragment is stopped; onDestroyView removes it.
        viewModel.getUserListLiveData().observeForever(userListObserver);
        FragmentActivity activity = getActivity();
        // getActivity can be null or finishing here; the check guards the activity-scoped
        // provider, leaving companyViewModel null when it fails.
        if (AppSdk.isActivityValid(activity)) {
            companyViewModel = new ViewModelProvider(activity).get(AppConfigInfoViewModel.class);
            companyViewModel.getCompanyServerInfo().observe(getViewLifecycleOwner(), this::setCompanyServerInfo);
        }
    }

    /**
     * Target of the initial load; a null result clears currentUser but leaves the header showing
     * the previous user.
     */
    public final void setUserInfo(UserInfo userInfo) {
        currentUser = userInfo;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    /**
     * Only a non-null info with a non-empty company code overwrites the saved copy; anything else
     * keeps the stored info, and the header is refreshed from storage either way.
     */
    public final void setCompanyServerInfo(CompanyServerInfo companyInfo) {
        if (companyInfo != null && StringUtil.isNotEmpty(companyInfo.companyCode)) {
            BaseApplication.getInstance().saveCompanyServerInfo(companyInfo);
        }
        updateCompanyText();
    }

    /**
     * Same handling as setUserInfo; used by the reload in setUserVisibleHint.
     */
    public final void setCurrentUserInfo(UserInfo userInfo) {
        currentUser = userInfo;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    private void updateCompanyText() {
        // getString needs the fragment attached to a context and throws otherwise, so the method
        // does nothing while detached.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        CompanyServerInfo companyInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (companyInfo != null) {
            // The code line is set whenever saved info exists, even with an empty code, while the
            // name line is hidden unless a non-empty name is present.
            companyCodeText.setText(getString(AppResources.StringRes.companyCodeFormat, companyInfo.companyCode));
        }
        if (companyInfo != null && !TextUtils.isEmpty(companyInfo.companyName)) {
            companyNameText.setText(getString(AppResources.StringRes.companyNameFormat, companyInfo.companyName));
            companyNameText.setVisibility(View.VISIBLE);
        } else {
            companyNameText.setVisibility(View.GONE);
        }
    }

    public final void bindUserInfo(UserInfo userInfo) {
        // The avatar is center-cropped, then rounded with an 8 dp radius converted to pixels for
        // the device density; the placeholder shows while the image loads.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(AppResources.Drawable.placeholderAvatar)
                .transform(new CenterCrop(), new RadiusTransform(ImageTransformUtils.dp2px(getContext(), 8)));
        // Glide tied to this fragment pauses and clears the request with the fragment's lifecycle.
        Glide.with(this)
                .load(userInfo.portrait)
                .apply(requestOptions)
                .into(avatarView);
        nicknameText.setText(userInfo.displayName);
        // The account line formats the user's name field into a string resource, while the
        // nickname line shows displayName as it is.
        accountText.setText(getString(AppResources.StringRes.accountFormat, userInfo.name));
    }

    public void showLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                getString(AppResources.StringRes.logoutTitle),
                getString(AppResources.StringRes.logoutMessage),
                getString(AppResources.StringRes.confirmText),
                getString(AppResources.StringRes.cancelText));
        // Back presses and taps outside are both ignored, so the dialog closes only through its
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Confirm goes to the static logout, which restarts the app through the application
        // object.
        dialog.setConfirmListener(MineFragment::logout);
        dialog.show();
    }

    /**
     * Only re-reads the company text from the saved info.
     */
    private void refresh() {
        updateCompanyText();
    }

    /**
     * Pager adapters call this on visibility changes, possibly before the view exists or after it
     * is gone, hence the checks below.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //当Fragment对用户可见时更新用户信息
            if (viewModel != null && getView() != null) {
                // The view-model check covers calls before onCreateView; the getView check matters
                // because getViewLifecycleOwner throws when there is no view.
                viewModel.loadUserInfo(viewModel.getUserId(), true)
                        .observe(getViewLifecycleOwner(), this::setCurrentUserInfo);
            }
            refresh();
            // The push token is synced only when a network is available.
            if (NetworkUtil.isNetworkAvailable()) {
                AppSdkManager.INSTANCE.syncPushToken();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with observeForever in initViewModel; without it the observer would outlive the
        // view and keep writing into its old widgets.
        viewModel.getUserListLiveData().removeObserver(userListObserver);
    }

    /**
     * Clears the red dot first; then the google channel stops, a cached upgrade opens its URL at
     * once, and otherwise config is refetched under a loading dialog before promptUpgrade decides.
     */
    public void checkUpgrade() {
        upgradeOption.setRedDot(false);
        if (StringUtil.isEqual(AppEnv.getChannel(), "google")) {
            return;
        }
        // getUpgradeInfo also returns null on the google channel, so this path is reached only off
        // that channel.
        AppUpgradeInfo upgradeInfo = getUpgradeInfo();
        if (upgradeInfo != null) {
            ActivityNavigator.openUrl(getActivity(), upgradeInfo.url);
            return;
        }
        MessageDialog dialog = new MessageDialog.Builder(getActivity())
                .setMessage("检查新版本中...")
                .setLoadingIndicator(true, 10)
                .setCancelable(false)
                .show();
        // defer runs the callable at subscription, so every blocking request below happens on the
        // IO scheduler, and results are delivered on the main thread.
        Observable.defer(new Callable<Observable<CommonResult<List<ConfigItemInfo>>>>() {
                    @Override
                    public Observable<CommonResult<List<ConfigItemInfo>>> call() throws Exception {
                        AppCommonServerInfo commonServerInfo = AppSdkManager.getCommonServerInfo();
                        CommonResult<List<ConfigItemInfo>> response = null;
                        // Server entries are tried in order and the first success with a non-empty
                        // model is kept; entries passing isUrl are called as given, the rest have
                        // their host swapped for each resolved address in turn.
                        if (commonServerInfo.commonServer != null && !commonServerInfo.commonServer.isEmpty()) {
                            for (String url : commonServerInfo.commonServer) {
                                if (UrlUtil.isUrl(url)) {
                                    final String configApi = ApiConfig.getClientConfigUrl(url);
                                    CommonResult<List<ConfigItemInfo>> result = HttpHelper.fetchResult(configApi);
                                    if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                        response = result;
                                        // Leaves the server loop once a direct URL succeeds.
                                        break;
                                    }
                                } else {
                                    String configDomain = UrlUtil.extractHost(url);
                                    if (StringUtil.isNotEmpty(configDomain)) {
                                        List<String> hosts = CommonApi.parseServers(configDomain);
                                        for (String ip : hosts) {
                                            if (StringUtil.isNotEmpty(ip)) {
                                                // Every occurrence of the host in the entry is
                                                // replaced by the address, e.g. host h and address a
                                                // turn each h into a, and that string is then turned
                                                // into the config URL.
                                                String configApi = url.replace(configDomain, ip);
                                                String ipConfigApi = ApiConfig.getClientConfigUrl(configApi);
                                                CommonResult<List<ConfigItemInfo>> result = HttpHelper.fetchResult(ipConfigApi);
                                                if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                                    //收到响应保存地址
                                                    AppSdkManager.updateServerIp(url, configApi);
                                                    response = result;
                                                    // Leaves only the address loop; the outer loop
                                                    // continues with the next server entry.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // response is null when no server answered usefully; RxJava 2 rejects a
                        // null item in just, so defer turns that case into an error delivered to
                        // onFailure.
                        return Observable.just(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiErrorObserver<CommonResult<List<ConfigItemInfo>>>() {
                    @Override
                    public void onComplete() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Even on failure the user gets an answer, based on the config cached
                        // before this request.
                        promptUpgrade();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(CommonResult<List<ConfigItemInfo>> response) {
                        if (response != null && response.isSuccess()) {
                            // Fresh config is cached before promptUpgrade runs, so the prompt
                            // reads the new version entry.
                            ConfigCache.saveConfigItems(response.model);
                            BaseApplication.getInstance().initBuglyIfEnabled();
                        }
                        promptUpgrade();
                    }
                });
    }

    /**
     * Returns upgrade info only when the cached config holds an entry that parses, has a non-empty
     * URL and reports needing an upgrade; every other case yields null.
     */
    private AppUpgradeInfo getUpgradeInfo() {
        if (StringUtil.isEqual(AppEnv.getChannel(), "google")) {//google版本不自动升级
            return null;
        }
        AppConfigInfo configInfo = AppSdkManager.getConfigInfo();
        if (StringUtil.isNotEmpty(configInfo.android_new_version)) {
            AppUpgradeInfo upgradeInfo = JsonUtil.fromJson(configInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && StringUtil.isNotEmpty(upgradeInfo.url) && upgradeInfo.isNeedUpgrade()) {
                return upgradeInfo;
            }
        }
        return null;
    }

    /**
     * Repeats getUpgradeInfo's parse without the channel test, then either opens the upgrade URL
     * or shows the no-new-version toast.
     */
    public void promptUpgrade() {
        AppConfigInfo configInfo = AppSdkManager.getConfigInfo();
        AppUpgradeInfo upgradeInfo = null;
        boolean showNewVersion = false;
        if (StringUtil.isNotEmpty(configInfo.android_new_version)) {
            upgradeInfo = JsonUtil.fromJson(configInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && StringUtil.isNotEmpty(upgradeInfo.url) && upgradeInfo.isNeedUpgrade()) {
                showNewVersion = true;
            }
        }
        if (showNewVersion) {
            ActivityNavigator.openUrl(getActivity(), upgradeInfo.url);
        } else {
            UiUtils.INSTANCE.showToastRes(getActivity(), AppResources.StringRes.noNewVersion);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored value 1 shows the dark description, 2 the light one, and anything else, including
        // the default 0, follow-system.
        final int nightModel = PrefsUtil.getInt("night_mode", 0);
        if (nightModel == 1) {
            nightModeOption.setDesc(AppResources.StringRes.nightModeDark);
        } else if (nightModel == 2) {
            nightModeOption.setDesc(AppResources.StringRes.nightModeLight);
        } else {
            nightModeOption.setDesc(AppResources.StringRes.nightModeFollowSystem);
        }
        // The row's description and its colour follow whether the activity currently renders in
        // dark mode: accent colour for on, secondary colour for off.
        if (ThemeUtil.isDarkMode(getActivity())) {
            modeOption.setDesc(getString(AppResources.StringRes.modeOn));
            modeOption.setDescColor(getResources().getColor(AppResources.Color.colorAccent));
        } else {
            modeOption.setDesc(getString(AppResources.StringRes.modeOff));
            modeOption.setDescColor(getResources().getColor(AppResources.Color.colorSecondary));
        }
        // With a cached upgrade the red dot follows its red_dot flag and the row shows its version
        // name; without one the dot is cleared and getThemeDesc fills the row.
        AppUpgradeInfo upgradeInfo = getUpgradeInfo();
        if (upgradeInfo != null) {
            upgradeOption.setRedDot(upgradeInfo.red_dot);
            upgradeOption.setDesc("有新版 " + upgradeInfo.version_name);
        } else {
            upgradeOption.setRedDot(false);
            upgradeOption.setDesc(getThemeDesc());
        }
        // Company text is re-read from storage on each resume, and again through refresh while the
        // fragment is visible.
        updateCompanyText();
        if (isVisible()) {
            refresh();
        }
    }

    /**
     * Static with a View parameter so it fits the dialog's confirm listener as a method reference.
     */
    public static void logout(View view) {
        BaseApplication.getInstance().restartApp();
    }

    /**
     * Starts the package's own launch intent with CLEAR_TOP, so activities above the launch
     * activity in the task are removed.
     */
    public final void relaunchApp() {
        Intent launchIntentForPackage = getActivity().getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getApplicationContext().getPackageName());
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchIntentForPackage);
    }

    public void showQrCode() {
        // Reads the user directly from the view model; the share string is the AppSdkInfo prefix
        // followed by the uid, and a missing user shows a toast asking to log in again instead.
        UserInfo userInfo = viewModel.queryUserInfo(viewModel.getUserId(), false);
        if (userInfo != null) {
            String shareUrl = AppSdkInfo.getQuinaryInfo() + userInfo.uid;
            startActivity(QRCodeActivity.newUserIntent(getActivity(), "二维码", userInfo.portrait, shareUrl, userInfo, true));
        } else {
            UiUtils.INSTANCE.showToast(getActivity(), "查询用户信息为空，请尝试重新登录。");
        }
    }

    /**
     * Company name and code are put as null extras when no company info is saved, so the receiving
     * screen must handle their absence.
     */
    public void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", (Parcelable) currentUser);
        CompanyServerInfo companyInfo = BaseApplication.getInstance().getCompanyServerInfo();
        intent.putExtra("company_name", companyInfo != null ? companyInfo.companyName : null);
        intent.putExtra("company_code", companyInfo != null ? companyInfo.companyCode : null);
        startActivity(intent);
    }

    public void openAccount() {
        startActivity(new Intent(getActivity(), AccountActivity.class));
    }

    public void openFavorites() {
        startActivity(new Intent(getActivity(), FavoriteListActivity.class));
    }

    public void openFileRecords() {
        startActivity(new Intent(getActivity(), FileRecordListActivity.class));
    }

    public void openSettings() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    public void openNotifySettings() {
        startActivity(new Intent(getActivity(), MessageNotifySettingActivity.class));
    }

    /**
     * Nothing shows when no company info is saved; otherwise the dialog shows the web host, and
     * its positive button copies that host to the clipboard before closing.
     */
    public void showWebVersionDialog() {
        CompanyServerInfo companyInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (companyInfo == null) {
            return;
        }
        new MessageDialog.Builder(getContext()).setMessage("请使用电脑打开网页版\n" + companyInfo.webHost)
                .setPositiveText("复制网址")
                .setNegativeText("取消")
                .setPositiveListener(new MessageDialog.OnClickListener() {
                    @Override
                    public void onClick(@NonNull MessageDialog dialog, @NonNull DialogAction button) {
                        ClipboardUtil.INSTANCE.copyText(getContext(), companyInfo.webHost);
                        dialog.dismiss();
                    }
                }).setNegativeListener(new MessageDialog.OnClickListener() {
                    @Override
                    public void onClick(@NonNull MessageDialog dialog, @NonNull DialogAction button) {
                        dialog.dismiss();
                    }
                }).create()
                .show();
    }

    public void openThemeSelect() {
        ActivityNavigator.startActivity(getActivity(), SelectThemeAct.class);
    }

    /**
     * Puts the word for "current" in front of the delegate name from AppSdk.
     */
    public String getThemeDesc() {
        return "当前" + AppSdk.INSTANCE.getDelegateName();
    }
}
