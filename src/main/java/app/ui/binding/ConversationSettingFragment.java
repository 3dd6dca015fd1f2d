/*
 * Shows and edits the settings of one conversation, whose ConversationInfo comes in as the
 * "conversationInfo" argument set by newInstance. onCreate must run before onCreateView, because
 * initData reads that info. initData fills a five-column member grid holding only the conversation
 * target, sets the pin and mute switches, and shows or hides the complaint row. Switch changes go
 * through onCheckedChanged to the view models and are copied into the local ConversationInfo.
 * Clearing history first asks for confirmation and posts to the app server; local messages are
 * cleared and the clear time is stored only on success.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.ChatUIKit;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.CreateConversationActivity;
import com.ixlatro.base.kit.conversation.file.FileRecordActivity;
import com.ixlatro.base.kit.net.base.StatusResult;
import com.ixlatro.base.kit.search.SearchMessageActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixlatro.base.kit.widget.OptionItemView;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class ConversationSettingFragment extends Fragment implements MemberAdapter.MemberActionListener,
        CompoundButton.OnCheckedChangeListener {

    public ConversationInfo conversationInfo;
    public RecyclerView membersView;
    public MemberAdapter membersAdapter;

    public SwitchMaterial topSwitch;
    public SwitchMaterial silentSwitch;
    public OptionItemView complaintItem;

    public UserInfoViewModel userViewModel;
    public ConversationViewModel conversationViewModel;

    /**
     * Static accessors used by the server callback in clearMessageHistory; they read this
     * fragment's fields at the moment the response arrives.
     */
    public static ConversationInfo getConversationInfo(ConversationSettingFragment fragment) {
        return fragment.conversationInfo;
    }

    public static ConversationViewModel getConversationViewModel(ConversationSettingFragment fragment) {
        return fragment.conversationViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the fragment to have been given arguments, as newInstance does; every later
        // handler reads the info unpacked here.
        conversationInfo = getArguments().getParcelable("conversationInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourcesKit.Layout.fragmentConversationSetting, container, false);
        // initViews must run before initData, which uses the list, switch and complaint fields
        // assigned there.
        initViews(view);

        bindClickListeners(view);
        initData();
        return view;
    }

    private void bindClickListeners(View view) {
        // Each row's click is routed through a method reference; the complaint row is also kept as
        // complaintItem so initData can change its visibility.
        view.findViewById(ResourcesKit.ViewIds.clearItem).setOnClickListener(this::onClearClick);
        view.findViewById(ResourcesKit.ViewIds.complaintItem).setOnClickListener(this::onComplaintClick);
        view.findViewById(ResourcesKit.ViewIds.searchItem).setOnClickListener(this::onSearchClick);
        view.findViewById(ResourcesKit.ViewIds.fileItem).setOnClickListener(this::onFileClick);
    }

    private void initViews(View view) {
        membersView = (RecyclerView) view.findViewById(ResourcesKit.ViewIds.membersList);
        topSwitch = (SwitchMaterial) view.findViewById(ResourcesKit.ViewIds.topSwitch);
        silentSwitch = (SwitchMaterial) view.findViewById(ResourcesKit.ViewIds.silentSwitch);
        complaintItem = view.findViewById(ResourcesKit.ViewIds.complaintItem);
    }

    private void initData() {
        // The conversation view model comes from ChatUIKit, while the user view model is scoped to
        // this fragment through ViewModelProviders.
        conversationViewModel = ChatUIKit.getViewModel(ConversationViewModel.class);
        userViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        String userId = conversationInfo.conversation.target;
        // The adapter starts with a one-element list holding the cached info for the target user;
        // onUserInfoUpdated replaces it when fresh data for that uid arrives.
        membersAdapter = new MemberAdapter(conversationInfo, true, false);
        UserInfo userInfo = userViewModel.getUserInfo(userId, true);
        membersAdapter.setData(Collections.singletonList(userInfo));
        membersAdapter.setListener(this);
        membersView.setAdapter(membersAdapter);
        membersView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        // The states are set before the listeners are attached, so showing the saved pin and mute
        // values does not call setTop or setSilent; a top value of 0 shows unpinned and any
        // positive value shows pinned.
        topSwitch.setChecked(conversationInfo.top > 0);
        silentSwitch.setChecked(conversationInfo.isSilent);
        topSwitch.setOnCheckedChangeListener(this);
        silentSwitch.setOnCheckedChangeListener(this);

        observeUserInfo();

        // The ChatManager flag decides once, when the view is created, whether the complaint row
        // is shown or removed from the layout.
        if (ChatManager.getInstance().isComplaintEnabled()) {
            complaintItem.setVisibility(View.VISIBLE);
        } else {
            complaintItem.setVisibility(View.GONE);
        }
    }

    private void onClearClick(View view) {
        showClearDialog();
    }

    private void onComplaintClick(View view) {
        Intent complaintIntent = new Intent();
        // The feedback screen is started by class name, not by class reference. The extras carry
        // the target id, the type "group" for group conversations and "user" for every other type,
        // and the display name when user info is available. Example: a Single conversation with
        // target "u1" sends id "u1" and type "user".
        complaintIntent.setClassName(requireContext(), "com.ixviria.qxda.im.ui.common.FeedbackAct");
        if (userViewModel != null) {
            complaintIntent.putExtra("complaint_id_key", conversationInfo.conversation.target);
            complaintIntent.putExtra("complaint_type_key",
                    conversationInfo.conversation.type == Conversation.ConversationType.Group ? "group" : "user");
            UserInfo userInfo = userViewModel.getUserInfo(conversationInfo.conversation.target, true);
            if (userInfo != null) {
                complaintIntent.putExtra("complaint_name_key", userInfo.getShowName());
            }
        }
        startActivity(complaintIntent);
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    private void onFileClick(View view) {
        openFileRecords();
    }

    /**
     * Both arguments are ignored; confirming always starts the server-side clear.
     */
    private void onClearConfirmed(ChoiceDialog dialog, DialogAction action) {
        clearMessageHistory();
    }

    /**
     * Stores the info under the same "conversationInfo" key that onCreate reads, so fragments
     * built here always have their arguments.
     */
    public static ConversationSettingFragment newInstance(ConversationInfo conversation) {
        ConversationSettingFragment fragment = new ConversationSettingFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("conversationInfo", conversation);
        fragment.setArguments(arguments);
        return fragment;
    }


    public void clearMessageHistory() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "user");
        params.put("userId", conversationInfo.conversation.target);

        // Local messages are deleted only after the server accepts the request. A failed call
        // leaves them in place and only shows the server's message as a toast.
        OkHttpHelper.post2(AudioConfig.appServerHost + "/setting/message-history/save", params, new AbstractApiCallback<StatusResult>() {
            @Override
            public void onError(int code, String msg) {
                // The callback can arrive after the screen has gone away, so the toast is skipped
                // when AppSdk reports the activity as no longer valid.
                if (!AppSdk.isActivityValid(getActivity())) return;
                UiUtils.INSTANCE.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(StatusResult data) {
                //删除本地消息
                getConversationViewModel(ConversationSettingFragment.this).clearMessages(getConversationInfo(ConversationSettingFragment.this).conversation);
                // The reload comes after clearing, so it reflects the emptied history; the current
                // time is then stored for the target user through HistoryMsgUtils.
                getConversationViewModel(ConversationSettingFragment.this).reloadConversation(getConversationInfo(ConversationSettingFragment.this).conversation);
                HistoryMsgUtils.INSTANCE.setUserTimestamp(getConversationInfo(ConversationSettingFragment.this).conversation.target, System.currentTimeMillis());
            }
        });

    }

    /**
     * Builds a cancelable confirmation dialog; a listener is attached only to the positive button,
     * and it leads to onClearConfirmed.
     */
    public void showClearDialog() {
        new ChoiceDialog.ChoiceParams(getContext())
                .setTitle("提示")
                .setMessage("将清空所有设备的消息，清空后无法恢复。")
                .setCancelable(true)
                .setPositiveText("清空")
                .setNegativeText("取消")
                .setPositiveClickListener((dialog, action) -> {
                    onClearConfirmed(dialog, action);
                })
                .show();
    }

    /**
     * Both this and openSearch pass the Conversation under the "conversation" extra; the
     * Parcelable cast selects the Parcelable overload of putExtra.
     */
    public void openFileRecords() {
        Intent intent = new Intent(getActivity(), FileRecordActivity.class);
        intent.putExtra("conversation", (Parcelable) conversationInfo.conversation);
        startActivity(intent);
    }

    public void openSearch() {
        Intent intent = new Intent(getActivity(), SearchMessageActivity.class);
        intent.putExtra("conversation", (Parcelable) conversationInfo.conversation);
        startActivity(intent);
    }

    private void setSilent(boolean isSilent) {
        // The view model applies the mute state, and the local copy is updated to match so
        // conversationInfo agrees with the switch.
        conversationViewModel.setSilent(conversationInfo.conversation, isSilent);
        conversationInfo.isSilent = isSilent;
    }

    private void setTop(boolean top) {
        ConversationViewModelFactory factory;
        // The factory gets the Single, Group and Channel types and a list holding 0.
        // ViewModelProviders returns the same ConversationTopViewModel for this fragment on later
        // toggles, so these arguments only take effect the first time it is created.
        factory = new ConversationViewModelFactory(Arrays.asList(
                Conversation.ConversationType.Single,
                Conversation.ConversationType.Group,
                Conversation.ConversationType.Channel), Arrays.asList(0));
        ConversationTopViewModel conversationTopViewModel = ViewModelProviders.of(this, factory).get(ConversationTopViewModel.class);
        // The boolean maps to a top value of 1 or 0, which matches the top > 0 test used to set
        // the switch.
        conversationTopViewModel.setConversationTop(conversationInfo, top ? 1 : 0);
        conversationInfo.top = top ? 1 : 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Both switches share this listener, so the sender's view id picks the setting to change;
        // any other id is ignored.
        if (id == ResourcesKit.ViewIds.topSwitch) {
            setTop(isChecked);
        } else if (id == ResourcesKit.ViewIds.silentSwitch) {
            setSilent(isChecked);
        }
    }

    @Override
    public void onAvatarClick(UserInfo userInfo) {
        Intent userInfoIntent = new Intent(getActivity(), UserInfoActivity.class);
        userInfoIntent.putExtra("userInfo", (Parcelable) userInfo);
        startActivity(userInfoIntent);
    }

    /**
     * Opens conversation creation with the current target as the only listed participant, under
     * "currentParticipants".
     */
    @Override
    public void onAddMemberClick() {
        Intent createConversationIntent = new Intent(getActivity(), CreateConversationActivity.class);
        ArrayList<String> currentMembers = new ArrayList<>();
        currentMembers.add(conversationInfo.conversation.target);
        createConversationIntent.putExtra("currentParticipants", currentMembers);
        startActivity(createConversationIntent);
    }

    @Override
    public void onPlaceholderClick() {
    }

    public final void observeUserInfo() {
        // Observation is tied to the view lifecycle owner, so updates stop once this fragment's
        // view is destroyed.
        userViewModel.userInfoLiveData().observe(getViewLifecycleOwner(), this::onUserInfoUpdated);
    }

    public final void onUserInfoUpdated(List<UserInfo> userInfos) {
        // Only the first entry whose uid matches the target replaces the grid's single member; a
        // batch without that uid leaves the adapter unchanged. Example: an update for users "a"
        // and "u1" with target "u1" shows "u1".
        for (UserInfo userInfo : userInfos) {
            if (userInfo.uid.equals(conversationInfo.conversation.target)) {
                List<UserInfo> members = Collections.singletonList(userInfo);
                membersAdapter.setData(members);
                membersAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
