/*
 * Shows the chat conversation list with a company header, a connection-status indicator and a
 * notification-permission banner. initView looks up the views, then initViewModels builds the
 * adapter and subscribes to the conversation, user, group, status-notification, connection, login
 * and company LiveData, each tied to the view lifecycle. A previously cached list in
 * ConversationListHolder is shown at once if present; otherwise a background sync fills the
 * holder. Connection status changes drive status notifications, PC-session notifications and
 * reloads. A popup menu and a confirm dialog offer navigation and handle the notification reminder
 * preference.
 */
package app.ui.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixlatro.base.kit.ChatUIKit;
import com.ixlatro.base.kit.contact.newfriend.SearchUserActivity;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.ixlatro.base.kit.search.SearchPortalActivityV2;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.PCOnlineInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;
import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.util.Arrays;
import java.util.List;

public class ConversationListFragment extends BaseFragment {
    /**
     * Conversation types passed, with DEFAULT_FILTERS, to ConversationViewModelFactory to choose
     * which conversations the view model loads.
     */
    public static final List<Conversation.ConversationType> CONVERSATION_TYPES = Arrays.asList(
        Conversation.ConversationType.Single,
        Conversation.ConversationType.Group,
        Conversation.ConversationType.Channel,
        Conversation.ConversationType.SecretChat);
    /**
     * Single filter value 0 handed to the view model factory alongside the type list.
     */
    public static final List<Integer> DEFAULT_FILTERS = Arrays.asList(0);

    public ConversationViewModel conversationViewModel;
    public AlertViewModel alertViewModel;
    public StatusNotificationViewModel sessionModel;
    public AppConfigInfoViewModel companyViewModel;

    public ConversationAdapter conversationAdapter;
    public RecyclerView conversationList;
    public LinearLayoutManager layoutManager;
    public ConversationItemListener itemListener;
    /**
     * Holds the popup only while the more menu is open; toggleMoreMenu sets it back to null when
     * it closes the popup.
     */
    public PopupWindow moreMenu = null;
    /**
     * The company header views are only valid after initView; updateCompanyHeader writes to them.
     */
    public TextView companyCodeText;
    public TextView companyNameText;
    public View connectionStatusView;
    public LinearLayout tipLayout;

    @Override
    public int getLayoutId() {
        return AppResources.Layout.fragment_conversation_list;
    }

    @Override
    public void initView(View view) {
        // Clicks are wired before initViewModels runs, and only the views found here are touched
        // by later callbacks.
        view.findViewById(AppResources.Id.search_button).setOnClickListener(this::onSearchClick);
        view.findViewById(AppResources.Id.more_button).setOnClickListener(this::toggleMoreMenu);
        companyCodeText = view.findViewById(AppResources.Id.company_code_text);
        companyNameText = view.findViewById(AppResources.Id.company_name_text);
        connectionStatusView = view.findViewById(AppResources.Id.connection_status_view);
        tipLayout = view.findViewById(AppResources.Id.notification_tip_layout);
        tipLayout.setOnClickListener(this::onTipClick);

        conversationList = view.findViewById(AppResources.Id.conversation_recycler_view);
        View companyInfoView = view.findViewById(AppResources.Id.company_info_layout);
        companyInfoView.setOnClickListener(this::onCompanyInfoClick);
        // The header and status colour are drawn from current global state first, so they are
        // correct before any LiveData delivers.
        updateCompanyHeader();
        updateStatusBackground();
        // Must run before the check below, because it is what creates conversationAdapter.
        initViewModels();

        // Checks the adapter that initViewModels has just created; the seeding below applies only
        // while it holds no conversations.
        if (conversationAdapter.getDataCount() == 0) {
            List<ConversationInfo> conversationInfos = ConversationListHolder.instance.getConversations().getValue();
            if (conversationInfos != null && !conversationInfos.isEmpty()) {
                showContent();
                conversationAdapter.setConversations(conversationInfos);
                // Clearing the holder makes the cached list a one-time hand-off, so a later view
                // creation will not show it again.
                ConversationListHolder.instance.getConversations().setValue(null);
            } else {
                // Observe first, then post the sync, so the value posted from the work thread
                // reaches onConversationsLoaded.
                ConversationListHolder.instance.getConversations().observe(getViewLifecycleOwner(), this::onConversationsLoaded);
                ChatManager.getInstance().getWorkHandler().post(ConversationListFragment::syncConversationData);
            }
        }
    }

    public final void onConversationsLoaded(List<ConversationInfo> conversationInfos) {
        // Ignores holder data once the adapter already has rows, for example when the view model
        // list arrived first, and ignores null or empty lists such as the null written when the
        // holder is cleared.
        if (conversationAdapter.getDataCount() == 0 && conversationInfos != null && !conversationInfos.isEmpty()) {
            showContent();
            conversationAdapter.setConversations(conversationInfos);
            ConversationListHolder.instance.getConversations().setValue(null);
        }
    }

    private void initViewModels() {
        // A fresh adapter is built for each view; a listener set earlier through setItemListener
        // is carried over to it.
        conversationAdapter = new ConversationAdapter(this);
        if (itemListener != null) {
            conversationAdapter.setOnItemListener(itemListener);
        }
        // The factory supplies the type and filter lists, and the provider scoped to this fragment
        // keeps one view model for it.
        ConversationViewModelFactory factory = new ConversationViewModelFactory(CONVERSATION_TYPES, DEFAULT_FILTERS);
        conversationViewModel = new ViewModelProvider(this, factory).get(ConversationViewModel.class);
        conversationViewModel.conversationListLiveData().observe(getViewLifecycleOwner(), this::onConversationListUpdated);

        layoutManager = new LinearLayoutManager(getActivity());
        conversationList.setLayoutManager(layoutManager);
        conversationList.setAdapter(conversationAdapter);
        ((SimpleItemAnimator) conversationList.getItemAnimator()).setSupportsChangeAnimations(false);

        new ViewModelProvider(this).get(UserInfoViewModel.class).userInfoLiveData().observe(getViewLifecycleOwner(), new Observer<List<UserInfo>>() {
            @Override
            public void onChanged(List<UserInfo> userInfos) {
                // Only the rows on screen are rebound when user info changes; with rows 3 to 9
                // visible, 9 - 3 + 1 = 7 items from position 3 are refreshed.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                conversationAdapter.notifyItemRangeChanged(first, last - first + 1);
            }
        });

        new ViewModelProvider(this).get(GroupViewModel.class).groupInfoUpdateLiveData().observe(getViewLifecycleOwner(), new Observer<List<GroupInfo>>() {
            @Override
            public void onChanged(List<GroupInfo> groupInfos) {
                // Same visible-range refresh as for user info, so changed group names or avatars
                // show without reloading the list.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                conversationAdapter.notifyItemRangeChanged(first, last - first + 1);
            }
        });

        // Application-scoped view model, so its status notifications are shared beyond this
        // fragment and kept across view recreation.
        sessionModel = ChatUIKit.getAppScopeViewModel(StatusNotificationViewModel.class);
        sessionModel.notificationChanges().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object ignore) {
                conversationAdapter.setStatusNotifications(sessionModel.getNotificationItems());
            }
        });

        // Connection status codes are routed to onMenuAction, which maps them to status
        // notifications.
        conversationViewModel.connectionStatusLiveData().observe(getViewLifecycleOwner(), this::onMenuAction);

        alertViewModel = new ViewModelProvider(this).get(AlertViewModel.class);
        alertViewModel.loginStateLiveData().observe(getViewLifecycleOwner(), this::onLoginStateChanged);
        // When already connected at setup (status 1), PC-session notifications are built right
        // away.
        if (ChatManager.getInstance().getConnectionStatus() == 1) {
            refreshPcSessions();
        }

        FragmentActivity activity = getActivity();
        if (AppSdk.isActivityValid(activity)) {
            // Scoped to the activity, so company info is shared with other fragments of the same
            // activity.
            companyViewModel = new ViewModelProvider(activity).get(AppConfigInfoViewModel.class);
            companyViewModel.getCompanyServerInfo().observe(getViewLifecycleOwner(), new Observer<CompanyServerInfo>() {
                @Override
                public void onChanged(CompanyServerInfo companyServerInfo) {
                    // Only info with a non-empty company code is saved; the header is redrawn
                    // either way from whatever is stored.
                    if (companyServerInfo != null && StringUtil.isNotEmpty(companyServerInfo.companyCode)) {
                        BaseApplication.getInstance().saveCompanyServerInfo(companyServerInfo);
                    }
                    updateCompanyHeader();
                }
            });
        }
    }

    /**
     * Runs on ChatManager's work handler, so postValue is used to hand the list back to the main
     * thread.
     */
    public static void syncConversationData() {
        ConversationListHolder.instance.getConversations().postValue(ChatManager.getInstance().getConversationList());
    }

    public final void onConversationListUpdated(List<ConversationInfo> conversationInfos) {
        showContent();
        conversationAdapter.setConversations(conversationInfos);
        // Each list update from the view model is also cached in ChatManager.
        ChatManager.getInstance().cacheConversationList(conversationInfos);
    }

    /**
     * Status codes: 0 connecting, -1 disconnected, 2 receiving, 1 connected; any other value does
     * nothing.
     */
    public final void onMenuAction(Integer menuId) {
        ConnectionStatusNotification sessionConfig = new ConnectionStatusNotification();
        switch (menuId) {
            case 0:
                sessionConfig.setStatus(getString(AppResources.StringRes.status_connecting));
                sessionModel.showNotification(sessionConfig);
                break;
            case -1:
                sessionConfig.setStatus(getString(AppResources.StringRes.status_disconnected));
                sessionModel.showNotification(sessionConfig);
                updateStatusBackground();
                break;
            case 2:
                sessionConfig.setStatus(getString(AppResources.StringRes.status_receiving));
                sessionModel.showNotification(sessionConfig);
                break;
            case 1:
                // On reaching connected, the status notification is hidden; if rows are already
                // shown only PC sessions are refreshed, otherwise the whole list is reloaded.
                sessionModel.hideNotification(sessionConfig);
                if (conversationAdapter != null && conversationAdapter.getDataCount() != 0) {
                    refreshPcSessions();
                } else {
                    reloadData();
                }
                updateStatusBackground();
                break;
        }
    }

    public final void onLoginStateChanged(Object result) {
        // Status 2 (receiving) skips the reload; the list is not forced to reload while that
        // status holds.
        if (ChatManager.getInstance().getConnectionStatus() == 2) {
            return;
        }

        // Force flag set before loading, so the view model reloads even if it has loaded before.
        conversationViewModel.setForceReload(true);
        conversationViewModel.loadConversationList();
        refreshPcSessions();
    }

    /**
     * True when system notifications are enabled or the tip has been turned off in ChatManager;
     * the banner and the dialog are shown only when it is false.
     */
    public static boolean isOnline(Context context) {
        boolean notificationsEnabled = NotificationUtil.areNotificationsEnabled(context);
        boolean tipDisabled = ChatManager.getInstance().isNotificationTipDisabled();
        return notificationsEnabled || tipDisabled;
    }

    private void reloadData() {
        // Returns early during status 2 (receiving), like onLoginStateChanged.
        if (ChatManager.getInstance().getConnectionStatus() == 2) {
            return;
        }
        // Resets the view model's load state before loading; unlike onLoginStateChanged it does
        // not set the force flag.
        conversationViewModel.resetLoadState();
        conversationViewModel.loadConversationList();
        refreshPcSessions();
    }

    private void refreshPcSessions() {
        List<PCOnlineInfo> onlineInfos = ChatManager.getInstance().getPCOnlineInfos();
        // Old PC-session notifications are cleared first so repeated refreshes do not stack
        // duplicates; an empty or null list leaves none shown.
        sessionModel.clearByType(PCOnlineNotification.class);
        if (onlineInfos == null || onlineInfos.isEmpty()) {
            return;
        }

        for (PCOnlineInfo onlineInfo : onlineInfos) {
            PCOnlineNotification config = new PCOnlineNotification(onlineInfo);
            sessionModel.showNotification(config);

            // The flag is written with a synchronous commit on each loop pass; it ends up true
            // whenever at least one PC session exists.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("im_app_kit_config", Context.MODE_PRIVATE).edit();
            editor.putBoolean("im_app_pc_session", true).commit();
        }
    }

    private void refreshHeader() {
        updateCompanyHeader();
    }

    public void updateLoginBannerVisibility() {
        tipLayout.setVisibility(isOnline(getContext()) ? View.GONE : View.VISIBLE);
    }

    private void updateCompanyHeader() {
        // Skips the update while the fragment is detached, since getString and the views need an
        // attached fragment.
        if (getActivity() == null || !isAdded()) return;
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        companyCodeText.setText(getString(AppResources.StringRes.company_code_format,
            serverInfo != null ? serverInfo.companyCode : ""));
        if (serverInfo != null && !TextUtils.isEmpty(serverInfo.companyName)) {
            companyNameText.setText(getString(AppResources.StringRes.company_name_format, serverInfo.companyName));
            companyNameText.setVisibility(View.VISIBLE);
        } else {
            companyNameText.setVisibility(View.GONE);
        }
    }

    public void checkNotificationDialog() {
        // Once either dialog button sets this preference, the dialog is never shown again.
        boolean nonReminder = PrefsUtil.getBoolean("notification_dialog_non_reminder", false);
        if (!isOnline(getContext()) && !nonReminder) {
            showNotificationDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginBannerVisibility();
        checkNotificationDialog();
        // Push token sync runs only when push is enabled and the fragment is added and visible.
        if (PushConfig.isEnabled() && isAdded() && isVisible()) {
            AppSdkManager.INSTANCE.syncPushToken();
        }
        updateCompanyHeader();
        if (isVisible()) {
            refreshHeader();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is built; the null adapter check skips the reload in
        // that case.
        if (conversationAdapter != null && isVisibleToUser) {
            reloadData();
        }
        // isAdded guards the banner, dialog and header calls, which need a context and views.
        if (isVisibleToUser && isAdded()) {
            updateLoginBannerVisibility();
            checkNotificationDialog();
            refreshHeader();
        }
    }

    private void onTipClick(View view) {
        NotificationUtil.openNotificationSettings(requireActivity());
    }

    public final void onCreateConversationClick(View view) {
        // Menu handlers run only from the popup, so moreMenu is the open popup here.
        moreMenu.dismiss();
        ActivityNavigator.startActivity(getActivity(), CreateConversationActivity.class);
    }

    private void onCompanyInfoClick(View view) {
        ActivityNavigator.startActivityForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    public final void onSearchUserClick(View view) {
        moreMenu.dismiss();
        ActivityNavigator.startActivity(getActivity(), SearchUserActivity.class);
    }

    public final void onOpenMainClick(View view) {
        moreMenu.dismiss();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleMoreMenuAction();
        }
    }

    /**
     * Confirm handler: opens notification settings and also stops the dialog from returning.
     */
    public final void onDontRemindClick(View view) {
        NotificationUtil.openNotificationSettings(requireActivity());
        PrefsUtil.put("notification_dialog_non_reminder", Boolean.TRUE);
    }

    public final void toggleMoreMenu(View view) {
        // A second tap on the more button closes the open popup; otherwise a new one is inflated
        // and shown.
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
            moreMenu = null;
        } else {
            View contentView = LayoutInflater.from(view.getContext()).inflate(AppResources.Layout.popup_conversation_more, null);
            // Drops the popup below the button, shifted up by 8 dp converted to pixels for the
            // screen density.
            moreMenu = DialogHelper.INSTANCE.showPopupAsDropDown(requireContext(), contentView, view, 0, -ImageTransformUtils.dp2px(getContext(), 8));
            contentView.findViewById(AppResources.Id.create_conversation_item).setOnClickListener(this::onCreateConversationClick);
            contentView.findViewById(AppResources.Id.search_user_item).setOnClickListener(this::onSearchUserClick);
            contentView.findViewById(AppResources.Id.main_action_item).setOnClickListener(this::onOpenMainClick);
        }
    }

    public final void updateStatusBackground() {
        if (ChatManager.getInstance().isConnected()) {
            connectionStatusView.setBackgroundResource(AppResources.Drawable.bg_status_connected);
        } else {
            connectionStatusView.setBackgroundResource(AppResources.Drawable.bg_status_disconnected);
        }
    }

    /**
     * May be called before or after the view exists: the listener is stored for initViewModels and
     * applied now if an adapter exists.
     */
    public void setItemListener(ConversationItemListener itemListener) {
        this.itemListener = itemListener;
        if (conversationAdapter != null) {
            conversationAdapter.setOnItemListener(itemListener);
        }
    }

    public void showNotificationDialog() {
        ConfirmDialog dialog = new ConfirmDialog(requireContext(),
            getString(AppResources.StringRes.notification_dialog_title),
            getString(AppResources.StringRes.notification_dialog_message),
            getString(AppResources.StringRes.notification_dialog_confirm),
            getString(AppResources.StringRes.notification_dialog_cancel)
        );

        dialog.setCancelable(true);
        dialog.setConfirmListener(this::onDontRemindClick);
        // Cancel only stores the preference, so either button suppresses future reminders; static
        // because it needs no fragment state.
        dialog.setCancelListener(ConversationListFragment::onNonReminderClick);
        dialog.show();
    }

    /**
     * Stores the reminder preference without opening any settings screen.
     */
    public static void onNonReminderClick(View v) {
        PrefsUtil.put("notification_dialog_non_reminder", Boolean.TRUE);
    }

    public final void onSearchClick(View view) {
        // Started through the fragment rather than the activity, unlike the other navigation
        // calls.
        ActivityNavigator.startFromFragment(this, SearchPortalActivityV2.class);
    }

}
