/*
 * Drives the settings screen for one group conversation. It reads the ConversationInfo passed in
 * its arguments, loads the group and the current user's membership, and closes the host activity
 * when the group is deleted or the user is not an active member. The group, member and manager
 * streams from GroupViewModel and the user stream from FriendRequestLiveData all lead to
 * loadMembers. Its result rebuilds the member grid, and refreshViews then fills names, avatar,
 * switches and the quit or dissolve label. Taps either open another screen with the group or
 * conversation as a Parcelable extra, or go through a confirmation or input dialog before calling
 * a view model or posting to the app server. Edit actions check whether the current member is an
 * Owner or Manager, and alias editing also keeps a cached server permission in aliasEditable.
 */
package app.ui.binding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ixlatro.base.kit.ChatUIKit;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.conversation.file.FileRecordActivity;
import com.ixlatro.base.kit.group.AddGroupMemberActivity;
import com.ixlatro.base.kit.group.GroupAnnouncement;
import com.ixlatro.base.kit.group.GroupMemberListActivity;
import com.ixlatro.base.kit.group.RemoveGroupMemberActivity;
import com.ixlatro.base.kit.group.SetGroupAnnouncementActivity;
import com.ixlatro.base.kit.group.SetGroupNameActivity;
import com.ixlatro.base.kit.group.SetGroupRemarkActivity;
import com.ixlatro.base.kit.group.manage.GroupManageActivity;
import com.ixviria.qxda.model.CommonResult;
import com.ixlatro.base.kit.model.SimpleGroupAliasInfo;
import com.ixlatro.base.kit.net.base.StatusResult;
import com.ixlatro.base.kit.qrcode.QRCodeActivity;
import com.ixlatro.base.kit.search.SearchMessageActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixlatro.base.kit.widget.OptionItemView;
import com.ixlatro.chat.model.OperateConfigInfo;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Acts as MemberAdapter.MemberActionListener to receive grid taps (a member's avatar, add,
 * remove). Acts as OnCheckedChangeListener to serve the save, top and silent switches through one
 * onCheckedChanged.
 */
public class GroupSettingFragment extends Fragment
        implements MemberAdapter.MemberActionListener, CompoundButton.OnCheckedChangeListener {
    public static final int MAX_PAGE_SIZE = 100;
    /**
     * Number of members requested for the grid. bindMembers also uses it as the total cell budget,
     * from which the add and remove buttons each take one cell.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Replaced by the fresh copy whenever onGroupInfoUpdated sees the same target. Stays null if
     * the group can't be loaded, and in that case loadData closes the screen.
     */
    public GroupInfo groupInfo;
    /**
     * The current user's membership, looked up in loadData. Its type gates edit actions and the
     * grid buttons, and its alias is updated locally after a successful alias change.
     */
    public GroupMember selfMember;
    /**
     * Read from the arguments in onCreate. The switch handlers write its top and isSilent fields
     * back, so later refreshViews calls show the changed state.
     */
    public ConversationInfo conversationInfo;

    public GroupViewModel groupVm;
    public FriendRequestLiveData userVm;
    public ConversationViewModel conversationVm;
    public MemberAdapter memberAdapter;

    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public TextView memberCountText;
    public RecyclerView memberList;
    public LinearLayout memberContainer;
    public OptionItemView nameItem;
    public OptionItemView avatarItem;
    public OptionItemView remarkItem;
    public OptionItemView qrCodeItem;
    public LinearLayout announcementLayout;
    public TextView announcementText;
    public OptionItemView manageItem;
    public View dividerView;
    public LinearLayout manageLayout;
    public OptionItemView aliasItem;
    public SwitchMaterial notifySwitch;

    public TextView quitText;
    public SwitchMaterial topSwitch;
    public SwitchMaterial silentSwitch;
    public SwitchMaterial groupSaveSwitch;
    public OptionItemView fileItem;


    /**
     * Each handler ignores the View and delegates to an open or show method that holds the logic.
     * This must run after inflation, since it looks the rows up in root.
     */
    private void bindClickListeners(View root) {
        root.findViewById(R.id.name_item).setOnClickListener(this::onNameClick);
        root.findViewById(R.id.avatar_item).setOnClickListener(this::onAvatarClick);
        root.findViewById(R.id.remark_item).setOnClickListener(this::onRemarkClick);
        root.findViewById(R.id.announcement_layout).setOnClickListener(this::onAnnouncementClick);
        root.findViewById(R.id.manage_item).setOnClickListener(this::onManageClick);
        root.findViewById(R.id.member_list_item).setOnClickListener(this::onMemberListClick);
        root.findViewById(R.id.alias_item).setOnClickListener(this::onAliasClick);
        root.findViewById(R.id.quit_text).setOnClickListener(this::onQuitClick);
        root.findViewById(R.id.clear_history_item).setOnClickListener(this::onClearHistoryClick);
        root.findViewById(R.id.qr_code_item).setOnClickListener(this::onQrClick);
        root.findViewById(R.id.search_item).setOnClickListener(this::onSearchClick);
        root.findViewById(R.id.file_item).setOnClickListener(this::onFileClick);
        root.findViewById(R.id.complaint_item).setOnClickListener(this::onComplaintClick);
    }

    public final void onFileClick(View view) {
        openFileRecord();
    }

    /**
     * Opens the feedback screen by class name and passes the conversation target as the complaint
     * id, plus "group" or "user" by conversation type. The display name is added only when userVm
     * is set and returns user info for that target.
     */
    public final void onComplaintClick(View view) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(requireContext(), "com.ixviria.qxda.im.ui.common.FeedbackAct");
        if (userVm != null) {
            intent.putExtra("complaint_id_key", conversationInfo.conversation.target);
            intent.putExtra("complaint_type_key", conversationInfo.conversation.type == Conversation.ConversationType.Group ? "group" : "user");
            UserInfo userInfo = userVm.getUserInfo(conversationInfo.conversation.target, true);
            if (userInfo != null) {
                intent.putExtra("complaint_name_key", userInfo.getShowName());
            }
        }
        startActivity(intent);
    }

    private void onQuitClick(View view) {
        showQuitDialog();
    }

    private void onAnnouncementClick(View view) {
        openSetAnnouncement();
    }

    private void onRemarkClick(View view) {
        openSetRemark();
    }

    private void onClearHistoryClick(View view) {
        showClearHistoryDialog();
    }

    private void onSearchClick(View view) {
        openSearchMessage();
    }

    /**
     * Handles the group avatar row. The onAvatarClick overload taking a UserInfo serves member
     * avatars tapped in the grid.
     */
    private void onAvatarClick(View view) {
        openAvatarEditor();
    }

    private void onNameClick(View view) {
        openSetName();
    }

    private void onQrClick(View view) {
        openQrCode();
    }

    /**
     * Owners and managers skip the permission check and get the input dialog at once.
     */
    private void onAliasClick(View view) {
        if (selfMember.type == GroupMember.GroupMemberType.Manager
                || selfMember.type == GroupMember.GroupMemberType.Owner) {
            showAliasDialog();
        } else {
            // ordinary members first ask the server whether they may set an alias
            groupVm.checkAliasEditable(groupInfo.target);
        }
    }

    private void onMemberListClick(View view) {
        openMemberList();
    }

    private void onManageClick(View view) {
        openGroupManage();
    }

    /**
     * Cached alias permission: -1 until known, then 1 for allowed or 0 for forbidden. It is set by
     * onOperateConfigLoaded or by a successful onEditPermissionLoaded, and is read only when a
     * permission request fails.
     */
    public int aliasEditable = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance. A fragment created another way has no arguments, so
        // getArguments() returns null here.
        this.conversationInfo = getArguments().getParcelable("conversationInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before listeners are attached and before loadData,
        // which writes to the containers, switches and progress bar.
        View root = inflater.inflate(R.layout.fragment_group_setting, container, false);
        bindViews(root);
        bindClickListeners(root);
        loadData();
        return root;
    }

    private void loadData() {
        // Shows the progress bar, then fetches the group and the membership. Observers are
        // registered only for a current, non-removed member; otherwise the host activity is
        // finished.
        conversationVm = ChatUIKit.getViewModel(ConversationViewModel.class);
        userVm = new ViewModelProvider(this).get(FriendRequestLiveData.class);
        memberContainer.setVisibility(View.VISIBLE);
        manageLayout.setVisibility(View.VISIBLE);

        // Attached before any data arrives, so the setChecked(true) in onGroupListLoaded also
        // reaches onCheckedChanged and calls setSaveGroup(true).
        groupSaveSwitch.setOnCheckedChangeListener(this);

        // The spinner stays up until onMembersLoaded hides it.
        progressBar.setVisibility(View.VISIBLE);
        groupVm = new ViewModelProvider(this).get(GroupViewModel.class);
        groupInfo = groupVm.getGroupInfo(conversationInfo.conversation.target, true);
        if (groupInfo != null) {
            // If groupInfo was null, selfMember stays null and the check below finishes the
            // screen.
            selfMember = ChatManager.getInstance().getGroupMember(groupInfo.target, ChatManager.getInstance().getUserId());
            if (groupInfo.type != GroupInfo.GroupType.Organization) {
                quitText.setVisibility(View.VISIBLE);
            }
            // A deleted group closes the screen before the membership check runs.
            if (groupInfo.deleted == 1) {
                Toast.makeText(getActivity(), getString(R.string.group_deleted), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
            // Example: memberCount 37 and maxMemberCount 200 fill the format string with 37 and
            // 200.
            this.memberCountText.setText(getString(R.string.member_count_format, groupInfo.memberCount, groupInfo.maxMemberCount));
        }
        // Removed members are treated like non-members: no data is loaded and the screen closes
        // with a toast.
        if (this.selfMember != null && this.selfMember.type != GroupMember.GroupMemberType.Removed) {
            loadMembers(true);
            // operateConfigLiveData fills the aliasEditable cache. Results on groupListLiveData go
            // to onEditPermissionLoaded, which may open the alias dialog.
            this.groupVm.operateConfigLiveData.observe(getViewLifecycleOwner(), this::onOperateConfigLoaded);
            this.groupVm.groupListLiveData.observe(getViewLifecycleOwner(), this::onEditPermissionLoaded);
            // Any change in the user stream reloads the member page, so grid names and avatars
            // follow user updates.
            this.userVm.getFriendRequestList().observe(getViewLifecycleOwner(), this::onMembersChanged);
            observeJoinedGroups();
            observeGroupInfo();
            observeManagers();
            if (ChatManager.getInstance().isGroupManageEnabled()) {
                this.fileItem.setVisibility(View.VISIBLE);
            } else {
                this.fileItem.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.not_group_member), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    private void bindViews(View root) {
        progressBar = root.findViewById(R.id.progress_bar);
        scrollView = root.findViewById(R.id.scroll_view);
        memberCountText = root.findViewById(R.id.member_count_text);
        memberList = root.findViewById(R.id.member_list);
        memberContainer = root.findViewById(R.id.member_container);
        avatarItem = root.findViewById(R.id.avatar_item);
        nameItem = root.findViewById(R.id.name_item);
        aliasItem = root.findViewById(R.id.alias_item);
        announcementText = root.findViewById(R.id.announcement_text);
        announcementLayout = root.findViewById(R.id.announcement_layout);
        manageItem = root.findViewById(R.id.manage_item);
        manageLayout = root.findViewById(R.id.manage_layout);
        dividerView = root.findViewById(R.id.divider);
        remarkItem = root.findViewById(R.id.remark_item);
        notifySwitch = root.findViewById(R.id.notify_switch);
        qrCodeItem = root.findViewById(R.id.qr_code_item);
        quitText = root.findViewById(R.id.quit_text);
        topSwitch = root.findViewById(R.id.top_switch);
        silentSwitch = root.findViewById(R.id.silent_switch);
        fileItem = root.findViewById(R.id.file_item);
        groupSaveSwitch = root.findViewById(R.id.group_save_switch);

    }

    /**
     * The host should use this factory: it stores conversationInfo under the key that onCreate
     * reads back.
     */
    public static GroupSettingFragment newInstance(ConversationInfo conversationInfo) {
        GroupSettingFragment fragment = new GroupSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversationInfo", conversationInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On failure it falls back to the cached aliasEditable. On success the server model decides,
     * and the answer is cached for the next failed request. Example: model 0 stores 0 and shows
     * the forbidden toast; a later failed request shows that same toast without asking the
     * server's message.
     */
    public final void onEditPermissionLoaded(CommonResult rsp) {
        if (!rsp.isSuccess()) {
            // fall back to the last known permission when the request fails
            if (aliasEditable == 1) {
                showAliasDialog();
            } else if (aliasEditable == 0) {
                // A cached 0 is treated as a known refusal, giving the same toast as the success
                // path.
                UiUtils.INSTANCE.showToast(requireContext(), "本群禁止群成员修改昵称");
            } else {
                UiUtils.INSTANCE.showToast(requireContext(), rsp.getMessage());
            }
            return;
        }
        Object model = rsp.model;
        // A null model counts as not editable; only an Integer equal to 1 allows editing.
        boolean editable = model != null && (Integer) model == 1;
        aliasEditable = editable ? 1 : 0;
        if (editable) {
            showAliasDialog();
        } else {
            UiUtils.INSTANCE.showToast(requireContext(), "本群禁止群成员修改昵称");
        }
    }

    public final void onMembersChanged(List<?> userInfoList) {
        loadMembers(false);
    }

    public final void observeJoinedGroups() {
        groupVm.getJoinedGroups().observe(getViewLifecycleOwner(), this::onGroupListLoaded);
    }

    /**
     * Checks the save switch when this group is in the joined-group list. It never unchecks, so a
     * missing entry leaves the switch as it was.
     */
    public final void onGroupListLoaded(CodeResult<List<GroupInfo>> groupListRsp) {
        if (!groupListRsp.isSuccess() || groupListRsp.getResult() == null)
            return;
        for (GroupInfo info : groupListRsp.getResult()) {
            if (groupInfo.target.equals(info.target)) {
                groupSaveSwitch.setChecked(true);
                return;
            }
        }
    }

    public final void observeGroupInfo() {
        groupVm.getGroupInfoLiveData().observe(getViewLifecycleOwner(), this::onGroupInfoUpdated);
    }

    /**
     * Only the entry whose target matches the current group is used. The update replaces groupInfo
     * and sets name, remark and avatar at once, then reloads members. That reload's callback runs
     * refreshViews again, which reloads the avatar with rounded corners.
     */
    public final void onGroupInfoUpdated(List<GroupInfo> groupInfos) {
        if (groupInfos == null) {
            return;
        }
        for (GroupInfo info : groupInfos) {
            if (info.target.equals(this.groupInfo.target)) {
                this.groupInfo = info;
                if (this.groupInfo.deleted == 1) {
                    Toast.makeText(getActivity(), getString(R.string.group_deleted), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                    return;
                }
                this.nameItem.setDesc(this.groupInfo.name);
                this.remarkItem.setDesc(this.groupInfo.remark);
                Glide.with(this).load(this.groupInfo.portrait).placeholder(R.drawable.default_avatar).into(this.avatarItem.getEndImageView());
                loadMembers(false);
                return;
            }
        }
    }

    public final void observeManagers() {
        groupVm.getManagerList().observe(getViewLifecycleOwner(), this::onManagersChanged);
    }

    /**
     * Manager changes can alter roles and the grid buttons, so the member page is reloaded.
     */
    public final void onManagersChanged(List<?> managers) {
        loadMembers(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.group_save_switch) {
            setSaveGroup(isChecked);
        } else if (id == R.id.top_switch) {
            updateTop(isChecked);
        } else if (id == R.id.silent_switch) {
            updateSilent(isChecked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (groupInfo == null || selfMember == null) {
            return;
        }
        loadAnnouncement();
    }

    public final void setSaveGroup(boolean isSave) {
        groupVm.setSaveGroup(groupInfo.target, isSave);
    }

    /**
     * Builds a ConversationTopViewModel scoped to this fragment through a factory and asks it to
     * store top as 1 or 0. It then mirrors that value into conversationInfo.top, so refreshViews,
     * which reads top > 0, keeps the switch in step.
     */
    private void updateTop(boolean isTop) {
        ViewModelProvider.Factory factory = new ConversationViewModelFactory(
                Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group, Conversation.ConversationType.Channel),
                Arrays.asList(0));
        ConversationTopViewModel conversationListViewModel = ViewModelProviders.of(this, factory).get(ConversationTopViewModel.class);
        conversationListViewModel.setConversationTop(conversationInfo, isTop ? 1 : 0);
        conversationInfo.top = isTop ? 1 : 0;
    }

    /**
     * Mirrors the silent state into conversationInfo for later refreshViews calls.
     */
    private void updateSilent(boolean isSilent) {
        conversationVm.setSilent(conversationInfo.conversation, isSilent);
        conversationInfo.isSilent = isSilent;
    }

    /**
     * Runs after every member load. Each switch is set before its listener is attached, so the
     * programmatic state change doesn't write settings back. On later runs the listener is already
     * present, but setChecked with an unchanged value doesn't fire it.
     */
    public final void refreshViews() {
        // The manage row is only shown here and never hidden again.
        if (selfMember.type == GroupMember.GroupMemberType.Manager || selfMember.type == GroupMember.GroupMemberType.Owner) {
            manageItem.setVisibility(View.VISIBLE);
        }

        // group config key 5 holds the mute state, "1" meaning muted
        notifySwitch.setChecked(!"1".equals(userVm.getGroupConfig(5, groupInfo.target)));
        notifySwitch.setOnCheckedChangeListener(this::onNotifySwitchChanged);

        aliasItem.setDesc(selfMember.alias);

        nameItem.setDesc(groupInfo.name);
        Glide.with(this).load(groupInfo.portrait).transform(new RadiusTransform(5)).placeholder(R.drawable.default_avatar).into(avatarItem.getEndImageView());

        remarkItem.setDesc(groupInfo.remark);
        topSwitch.setChecked(conversationInfo.top > 0);
        silentSwitch.setChecked(conversationInfo.isSilent);
        topSwitch.setOnCheckedChangeListener(this);
        silentSwitch.setOnCheckedChangeListener(this);
        if (groupInfo != null && AppSdkInfo.getTertiaryInfo().equals(groupInfo.owner)) {
            quitText.setText(R.string.dissolve_group_button);
        } else {
            quitText.setText(R.string.quit_group_button);
        }
    }

    /**
     * Stores "0" when notifications are on and "1" when muted, the inverse of the switch, matching
     * how refreshViews reads key 5.
     */
    public final void onNotifySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        userVm.setGroupConfig(5, groupInfo.target, isChecked ? "0" : "1");
    }

    /**
     * Builds the member grid. It keeps at most count member ids and chooses whether the adapter
     * adds cells for the add and remove buttons, based on role and join type. Organization groups
     * get no buttons and up to 10 members. Example: an ordinary member in a group whose joinType
     * isn't 2 gets only the add button, so count is 9. With 12 members, 9 avatars plus the add
     * cell fill two rows of the 5-column grid.
     */
    public final void bindMembers(List<GroupMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (GroupMember member : members) {
            ids.add(member.memberId);
        }
        boolean canAddMember = false;
        boolean canCurRemoveMember = false;
        // one grid slot is kept free for each of the add and remove buttons
        int count = PAGE_SIZE;
        if (groupInfo.type != GroupInfo.GroupType.Organization) {
            // With joinType 2 only owners and managers can add, and they get both buttons (8
            // members shown). Other members get neither button and see up to 10.
            if (groupInfo.joinType == 2) {
                canAddMember = selfMember.type == GroupMember.GroupMemberType.Owner || selfMember.type == GroupMember.GroupMemberType.Manager;
                canCurRemoveMember = canAddMember;
                count = canAddMember ? PAGE_SIZE - 2 : PAGE_SIZE;
            } else {
                canCurRemoveMember = selfMember.type == GroupMember.GroupMemberType.Owner || selfMember.type == GroupMember.GroupMemberType.Manager;
                canAddMember = true;
                count = !canCurRemoveMember ? PAGE_SIZE - 1 : PAGE_SIZE - 2;
            }
        }
        if (ids.size() > count) {
            // subList gives a view over ids, which is only read afterwards.
            ids = ids.subList(0, count);
        }
        // A fresh adapter and layout manager are created on each load, replacing the previous
        // ones.
        memberAdapter = new MemberAdapter(conversationInfo, canAddMember, canCurRemoveMember);
        List<UserInfo> infos = FriendRequestLiveData.getUsersByIds(ids, groupInfo.target);
        memberAdapter.setData(infos);
        memberAdapter.setListener(this);
        memberList.setAdapter(memberAdapter);
        // Five columns per row, so the 10-cell budget fits in at most two rows.
        memberList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        memberList.setNestedScrollingEnabled(false);
        // With nested scrolling off, the enclosing NestedScrollView scrolls the whole page while
        // the grid lays out at full height.
        memberList.setHasFixedSize(true);
        memberList.setFocusable(false);
    }

    /**
     * Requests the first PAGE_SIZE members and routes the result to onMembersLoaded. It is called
     * from the initial load and from the group, manager and user update observers.
     */
    public final void loadMembers(boolean isInit) {
        groupVm.getGroupMembers(conversationInfo.conversation.target, PAGE_SIZE).observe(getViewLifecycleOwner(), this::onMembersLoaded);
    }

    /**
     * The scroll view appears only after the first result, so the page stays hidden until members
     * arrive. The grid is built before refreshViews fills the rows.
     */
    public final void onMembersLoaded(List<GroupMember> members) {
        progressBar.setVisibility(View.GONE);
        bindMembers(members);
        refreshViews();
        scrollView.setVisibility(View.VISIBLE);
    }

    public final void loadAnnouncement() {
        ChatUIKit.getInstance().getGroupApi().fetchAnnouncement(groupInfo.target, new GroupApi.ResponseCallback() {
            @Override
            public void onSuccess(GroupAnnouncement value) {
                // The reply may arrive after the screen started closing, so the label is left
                // alone then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A missing or empty announcement text clears the label.
                if (TextUtils.isEmpty(value.text)) {
                    GroupSettingFragment.this.announcementText.setText("");
                } else {
                    GroupSettingFragment.this.announcementText.setText(value.text);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                // A failure clears any previously shown text.
                GroupSettingFragment.this.announcementText.setText("");
            }
        });
    }

    @Override
    public void onAvatarClick(UserInfo member) {
        if (this.groupInfo != null && this.groupInfo.privateChat == 1) {
            if (!(selfMember.type == GroupMember.GroupMemberType.Owner
                    || selfMember.type == GroupMember.GroupMemberType.Manager
                    || member.uid.equals(groupInfo.owner))) {
                Toast.makeText(getActivity(), getString(R.string.private_chat_forbidden), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", (Parcelable) member);
        intent.putExtra("groupId", groupInfo.target);
        intent.putExtra("boolean_key", true);
        startActivity(intent);
    }

    @Override
    public void onAddMemberClick() {
        Intent intent = new Intent(getActivity(), AddGroupMemberActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    @Override
    public void onRemoveMemberClick() {
        if (groupInfo != null) {
            Intent intent = new Intent(getActivity(), RemoveGroupMemberActivity.class);
            intent.putExtra("groupInfo", (Parcelable) groupInfo);
            startActivity(intent);
        }
    }

    /**
     * The title and message switch to dissolve wording when the current user owns the group. The
     * positive button routes to onQuitConfirmed, which repeats the owner check to choose the call.
     */
    public void showQuitDialog() {
        if (groupInfo == null) {
            return;
        }
        String title;
        String message;
        boolean isOwner = userVm.getCurrentUserId().equals(groupInfo.owner);
        if (isOwner) {
            title = getString(R.string.dissolve_group_title);
            message = getString(R.string.dissolve_group_message);
        } else {
            title = getString(R.string.quit_group_title);
            message = getString(R.string.quit_group_message);
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.confirm_text), this::onQuitConfirmed)
                .setNegativeButton(getString(R.string.cancel_text), GroupSettingFragment::ignoreDialogClick).show();
    }

    /**
     * Ownership is checked again at confirm time: owners dissolve the group and others leave it.
     * Each call returns a LiveData observed on the view lifecycle, so the result is not delivered
     * once the view is gone.
     */
    public final void onQuitConfirmed(DialogInterface dialog, int which) {
        if (userVm.getCurrentUserId().equals(groupInfo.owner)) {
            groupVm.dissolveGroup(conversationInfo.conversation.target,
                    Collections.singletonList(0), null)
                    .observe(getViewLifecycleOwner(), this::onDissolveGroupResult);
        } else {
            groupVm.quitGroup(conversationInfo.conversation.target,
                    Collections.singletonList(0), null)
                    .observe(getViewLifecycleOwner(), this::onQuitGroupResult);
        }
    }

    /**
     * A null or false result shows a toast and keeps the screen open. On success the app's main
     * screen starts through an implicit action built from the package name; for example, package
     * a.b gives action a.b.main.
     */
    public final void onQuitGroupResult(Boolean success) {
        if (success == null || !success) {
            Toast.makeText(getActivity(), R.string.quit_group_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(getContext().getPackageName() + ".main"));
    }

    public final void onDissolveGroupResult(Boolean success) {
        if (success == null || !success) {
            Toast.makeText(getActivity(), R.string.dissolve_group_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(getContext().getPackageName() + ".main"));
    }

    /**
     * No-op for the negative button; AlertDialog dismisses itself after a button click.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    public void openQrCode() {
        // The QR payload is the prefix from AppSdkInfo.getSecondaryInfo() followed by the group
        // id. The empty strings and false fill the remaining parameters of
        // QRCodeActivity.newIntent.
        String content = AppSdkInfo.getSecondaryInfo() + groupInfo.target;
        startActivity(QRCodeActivity
                .newIntent(getActivity(),
                        getString(R.string.qr_code_title), "", content, groupInfo.portrait, groupInfo.name, "", "", "",
                        groupInfo.target, false));
    }

    /**
     * Without a conversation there is nothing to clear, so only a toast is shown. The confirm
     * button leads to clearHistory through onClearConfirm.
     */
    public void showClearHistoryDialog() {
        if (conversationInfo == null || conversationInfo.conversation == null) {
            UiUtils.INSTANCE.showToast(getContext(), "参数缺失~");
            return;
        }
        new ChoiceDialog.ChoiceParams(getContext())
                .setTitle("提示")
                .setMessage("将清空所有设备的消息，清空后无法恢复。")
                .setCancelable(true)
                .setPositiveText("清空")
                .setNegativeText("取消")
                .setPositiveListener(this::onClearConfirm)
                .show();
    }

    /**
     * The dialog and action are ignored: confirming always goes to clearHistory.
     */
    public final void onClearConfirm(ChoiceDialog dialog, DialogAction action) {
        clearHistory();
    }

    /**
     * A null config counts as forbidden, and only getAliasEditable() == 1 allows editing. The
     * cached value is read only when a later permission request fails.
     */
    public final void onOperateConfigLoaded(OperateConfigInfo config) {
        boolean allowed = false;
        if (config != null) {
            allowed = config.getAliasEditable() == 1;
        }
        aliasEditable = allowed ? 1 : 0;
    }

    /**
     * The dialog passes the typed text to onAliasEntered. Its positive button only dismisses the
     * dialog through dismissDialog.
     */
    public void showAliasDialog() {
        new ChoiceDialog.ChoiceParams(getActivity())
                .setInputText("请输入你的群昵称", selfMember.alias, true, this::onAliasEntered)
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setPositiveListener(GroupSettingFragment::dismissDialog)
                .create()
                .show();
    }

    public static void dismissDialog(ChoiceDialog y, DialogAction y1) {
        y.dismiss();
    }

    /**
     * Skips the request when nothing would change: an empty input for an empty alias, or a trimmed
     * input equal to the current alias. Example: alias "Tom" with input " Tom " trims to "Tom" and
     * returns. Input "" with alias "Tom" passes and sends an empty alias.
     */
    public final void onAliasEntered(ChoiceDialog y, CharSequence sequence) {
        if (TextUtils.isEmpty(selfMember.alias)) {
            if (TextUtils.isEmpty(sequence.toString().trim())) {
                return;
            }
        } else if (selfMember.alias.equals(sequence.toString().trim())) {
            return;
        }
        SimpleGroupAliasInfo param = new SimpleGroupAliasInfo();
        param.groupId = groupInfo.target;
        param.alias = sequence.toString().trim();
        // Posts to the app server's set_alias endpoint. Only a successful StatusResult updates
        // selfMember.alias and the row, so on any failure the old alias stays shown.
        OkHttpHelper.post2(AudioConfig.appServerHost + "/group/member/set_alias", param, new AbstractApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                if (result.isSuccess()) {
                    selfMember.alias = param.alias;
                    aliasItem.setDesc(sequence.toString().trim());
                    UiUtils.INSTANCE.showToast(getActivity(), "修改群昵称成功");
                } else {
                    // The server message is preferred; otherwise the toast ends with the result
                    // code.
                    if (StringUtil.isNotEmpty(result.getMessage())) {
                        UiUtils.INSTANCE.showToast(getActivity(), result.getMessage());
                    } else {
                        UiUtils.INSTANCE.showToast(getActivity(), "修改群昵称失败: " + result.getCode());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Without a message, the toast shows the error code instead.
                if (StringUtil.isEmpty(msg)) {
                    UiUtils.INSTANCE.showToast(getActivity(), "修改群昵称失败:" + code);
                } else {
                    UiUtils.INSTANCE.showToast(getActivity(), msg);
                }
            }
        });
    }

    /**
     * Asks the app server to record the clear for this group first. Only on success are local
     * messages cleared and the clear time stored with HistoryMsgUtils, so a failed request leaves
     * local history intact.
     */
    public void clearHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "group");
        map.put("groupId", conversationInfo.conversation.target);
        OkHttpHelper.post2(AudioConfig.appServerHost + "/setting/message-history/save",
                map,
                new AbstractApiCallback<StatusResult>() {
                    @Override
                    public void onSuccess(StatusResult result) {
                        if (!result.isSuccess()) {
                            // Toasts only while the activity is still valid, since the reply may
                            // come after the screen closed.
                            if (AppSdk.isActivityValid(getActivity())) {
                                UiUtils.INSTANCE.showToast(getActivity(), result.getMessage());
                            }
                            return;
                        }
                        conversationVm.clearMessages(conversationInfo.conversation);
                        if (groupInfo != null && groupInfo.superGroup != 1) {
                            conversationVm.clearMessages(conversationInfo.conversation);
                        }
                        // The time is stored in milliseconds since the epoch, keyed by the group
                        // id.
                        HistoryMsgUtils.INSTANCE.setGroupTimestamp(conversationInfo.conversation.target, System.currentTimeMillis());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!AppSdk.isActivityValid(getActivity())) {
                            return;
                        }
                        UiUtils.INSTANCE.showToast(getActivity(), msg);
                    }
                });
    }

    public void openFileRecord() {
        Intent intent = new Intent(getActivity(), FileRecordActivity.class);
        intent.putExtra("conversation", (Parcelable) conversationInfo.conversation);
        startActivity(intent);
    }

    public void openSearchMessage() {
        Intent intent = new Intent(getActivity(), SearchMessageActivity.class);
        intent.putExtra("conversation", (Parcelable) conversationInfo.conversation);
        startActivity(intent);
    }

    public void openGroupManage() {
        Intent intent = new Intent(getActivity(), GroupManageActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    public void openMemberList() {
        Intent intent = new Intent(getActivity(), GroupMemberListActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    /**
     * Restricted and Organization groups limit editing to owners and managers; in other group
     * types any member may proceed. openAvatarEditor and openSetName apply the same rule.
     */
    public void openSetAnnouncement() {
        if (groupInfo.type == GroupInfo.GroupType.Restricted ||
                groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager && selfMember.type != GroupMember.GroupMemberType.Owner) {
                UiUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        Intent intent = new Intent(getActivity(), SetGroupAnnouncementActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    public void openSetRemark() {
        Intent intent = new Intent(getActivity(), SetGroupRemarkActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    public void openAvatarEditor() {
        if (groupInfo.type == GroupInfo.GroupType.Restricted ||
                groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager && selfMember.type != GroupMember.GroupMemberType.Owner) {
                UiUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        openPictureSelector();
    }


    public void openSetName() {
        if (groupInfo.type == GroupInfo.GroupType.Restricted ||
                groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager && selfMember.type != GroupMember.GroupMemberType.Owner) {
                UiUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        Intent intent = new Intent(getActivity(), SetGroupNameActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        startActivity(intent);
    }

    /**
     * Sets up a single-image gallery pick with cropping, Luban compression and a sandbox copy, and
     * asks for permissions through a custom interceptor. The chosen path is then uploaded with
     * groupVm.updateAvatar, and the result is shown as a toast.
     */
    public void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(SelectorStyles.create(getContext()))
                .setSelectionMode(1)
                .isFilterSizeDuration(true)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // images below 100 are left uncompressed
                        Luban.with(context).load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // do nothing
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On a compression error the source is reported with a
                                        // null result path.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            // Maps each source to the absolute path of its
                                            // compressed file.
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }
                                }).launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // Copies the picked file into the app sandbox and reports the copied
                            // path for the source.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        // Both a full grant and the partial visual-media selection report success
                        // to the selector. A denial instead opens a dialog offering the app
                        // settings screen.
                        PermissionRequester.with(fragment.getActivity())
                                .permissions(permissionArray)
                                .title(getString(R.string.permission_title))
                                .message(getString(R.string.permission_content))
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onGrantedReadMediaVisualUserSelected() {
                                        call.onCall(permissionArray, true);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        new ChoiceDialog.ChoiceParams(fragment.getContext())
                                                .setMessage(getString(R.string.permission_denied_content))
                                                .setNegativeText(getString(R.string.permission_denied_cancel))
                                                .setPositiveText(getString(R.string.go_to_settings))
                                                .setPositiveListener((y, y1) -> {
                                                    y.dismiss();
                                                    AppSdk.openAppSettings(fragment.getContext());
                                                }).setCancelable(true)
                                                .show();
                                    }
                                }).request();
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // The check runs against the host activity rather than the fragment passed
                        // in.
                        return PermissionChecker.checkSelfPermission(getActivity(), permissionArray);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result shows a failure toast and uploads nothing.
                        if (result == null || result.isEmpty()) {
                            Toast.makeText(GroupSettingFragment.this.getActivity(), "更新头像失败: 选取文件失败 ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Single selection mode means only the first item is used, through its
                        // available path after the selector's crop, compression or sandbox steps.
                        String path = result.get(0).getAvailablePath();
                        groupVm.updateAvatar(groupInfo.target, path)
                                .observe(getViewLifecycleOwner(), this::onUpdateResult);
                    }

                    // On failure the toast appends the result payload to the message.
                    public final void onUpdateResult(CodeResult<String> ret) {
                        if (ret.isSuccess()) {
                            Toast.makeText(GroupSettingFragment.this.getActivity(), "更新头像成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GroupSettingFragment.this.getActivity(), "更新头像失败: " + ret.getResult(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
