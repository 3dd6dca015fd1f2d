/*
 * Shows one user's profile with the actions a viewer may take: messaging, adding, renaming,
 * blocking, group muting and removal, plus changing one's own gender and avatar. onCreate reads
 * the arguments written by newInstance; onCreateView finds views, wires clicks and calls initData,
 * which sets visibility by the viewer's relation to the user and observes view-model LiveData on
 * the view lifecycle. User-list updates replace userInfo and rebind via bindUserInfo; group
 * updates replace groupInfo and re-derive the mute switch via refreshMuteState. Own-avatar changes
 * run checkPermissionAndPick, openImagePicker, compression, a thumbnail, then
 * profileViewModel.uploadPortrait, reporting through onPortraitUpdated.
 */
package app.ui.binding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ixlatro.base.kit.ChatUIKit;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.contact.newfriend.InviteFriendActivity;
import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixlatro.base.kit.group.GroupMemberMessageHistoryActivity;
import com.ixlatro.base.kit.mm.MMPreviewActivity;
import com.ixlatro.base.kit.qrcode.QRCodeActivity;
import com.ixlatro.base.kit.user.ChangeMyNameActivity;
import com.ixlatro.base.kit.user.SetAliasActivity;
import com.ixlatro.base.kit.widget.OptionItemView;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.ModifyMyInfoEntry;
import com.valrenex.chatim.model.ModifyMyInfoType;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Views and state live in fields shared between click handlers and LiveData observers; userInfo
 * must come from the arguments before onCreateView runs, since initData and most handlers read it.
 */
public class UserProfileFragment extends Fragment {
    /**
     * Only this request code is checked in onActivityResult, where a RESULT_OK carrying a
     * non-empty "avatarUrl" extra is passed to uploadPortrait.
     */
    public static final int REQUEST_CODE_EDIT_AVATAR = 101;
    public static final int REQUEST_CODE_PICK_IMAGE = 100;

    public ImageView portraitView;
    public TextView displayNameText;
    public TextView aliasText;
    public TextView groupAliasText;
    public TextView accountText;
    public View sectionDivider;
    public View dividerView;
    public View memberSection;
    public View actionRow;
    public Button removeMemberButton;
    public TextView addMemberText;
    public OptionItemView nameItem;
    public OptionItemView aliasItem;
    public OptionItemView remarkItem;
    public TextView verifiedText;

    //persional info
    public OptionItemView userNameItem;
    public OptionItemView accountItem;
    public OptionItemView genderItem;
    public OptionItemView companyCodeItem;
    public OptionItemView companyNameItem;
    public ImageView bigPortraitView;

    //ban user
    public LinearLayout muteLayout;
    public TextView muteHintText;
    public SwitchMaterial muteSwitch;
    public LinearLayout muteMemberLayout;
    public OptionItemView removeMemberItem;
    public LinearLayout adminLayout;
    public LinearLayout manageLayout;

    /**
     * Guard for muteMember: set before the request and cleared in its callback, so taps while a
     * mute change is pending are ignored.
     */
    public boolean submitting = false;

    /**
     * Starts as the "userInfo" argument; onUserListUpdated swaps in a newer copy with the same
     * uid, so handlers that read it see the latest fetch.
     */
    public UserInfo userInfo;
    /**
     * Null unless newInstance received a non-empty id; a non-null value turns on the group-alias
     * row and, together with showGroupOptions, the group mute checks.
     */
    public String groupId;
    /**
     * Either the caller's value or the AppSdk default picked in newInstance, as is companyName;
     * bindUserInfo shows each only when non-empty.
     */
    public String companyCode;
    public String companyName;
    /**
     * Stays null until initData looks it up or the group LiveData delivers; muteMember,
     * removeMember and showRemoveMemberDialog dereference it, so those actions assume group data
     * has been loaded.
     */
    public GroupInfo groupInfo;
    public GroupViewModel groupViewModel;
    public FriendRequestLiveData profileViewModel;
    public FriendRequestViewModel contactViewModel;
    /**
     * Read from "boolean_key"; initData loads group info and mute state only when this is true and
     * groupId is non-empty.
     */
    public boolean showGroupOptions;

    /**
     * Must run first in onCreateView, because bindClickListeners and initData use the fields
     * filled here.
     */
    private void bindViews(View rootView) {

        portraitView = rootView.findViewById(ResourcesKit.ViewIds.portraitView);
        displayNameText = rootView.findViewById(ResourcesKit.ViewIds.displayNameText);
        aliasText = rootView.findViewById(ResourcesKit.ViewIds.aliasText);
        groupAliasText = rootView.findViewById(ResourcesKit.ViewIds.groupAliasText);
        accountText = rootView.findViewById(ResourcesKit.ViewIds.accountText);
        actionRow = rootView.findViewById(ResourcesKit.ViewIds.actionRow);
        removeMemberButton = rootView.findViewById(ResourcesKit.ViewIds.removeMemberButton);
        addMemberText = rootView.findViewById(ResourcesKit.ViewIds.addMemberText);
        nameItem = rootView.findViewById(ResourcesKit.ViewIds.nameItem);
        aliasItem = rootView.findViewById(ResourcesKit.ViewIds.aliasItem);
        remarkItem = rootView.findViewById(ResourcesKit.ViewIds.remarkItem);
        verifiedText = rootView.findViewById(ResourcesKit.ViewIds.verifiedText);

        sectionDivider = rootView.findViewById(ResourcesKit.ViewIds.sectionDivider);
        dividerView = rootView.findViewById(ResourcesKit.ViewIds.dividerView);
        memberSection = rootView.findViewById(ResourcesKit.ViewIds.memberSection);

        companyCodeItem = rootView.findViewById(ResourcesKit.ViewIds.companyCodeItem);
        companyNameItem = rootView.findViewById(ResourcesKit.ViewIds.companyNameItem);
        userNameItem = rootView.findViewById(ResourcesKit.ViewIds.userNameItem);
        accountItem = rootView.findViewById(ResourcesKit.ViewIds.accountItem);
        genderItem = rootView.findViewById(ResourcesKit.ViewIds.genderItem);
        bigPortraitView = rootView.findViewById(ResourcesKit.ViewIds.bigPortraitView);

        adminLayout = rootView.findViewById(ResourcesKit.ViewIds.adminLayout);
        manageLayout = rootView.findViewById(ResourcesKit.ViewIds.manageLayout);

        muteLayout = rootView.findViewById(ResourcesKit.ViewIds.muteLayout);
        muteHintText = rootView.findViewById(ResourcesKit.ViewIds.muteHintText);
        muteSwitch = rootView.findViewById(ResourcesKit.ViewIds.muteSwitch);
        muteMemberLayout = rootView.findViewById(ResourcesKit.ViewIds.muteMemberLayout);
        removeMemberItem = rootView.findViewById(ResourcesKit.ViewIds.removeMemberItem);
     }

    /**
     * Handlers follow this wiring rather than view names: removeMemberButton opens the invite
     * screen, remarkItem the QR code, aliasItem the group message history and userNameItem the
     * name editor.
     */
    private void bindClickListeners(View rootView) {
        rootView.findViewById(ResourcesKit.ViewIds.actionRow).setOnClickListener(this::onSendMessageClick);
        // blockButton is looked up only here and is kept in no field.
        rootView.findViewById(ResourcesKit.ViewIds.blockButton).setOnClickListener(this::onBlockClick);
        rootView.findViewById(ResourcesKit.ViewIds.nameItem).setOnClickListener(this::onChangeNameClick);
        rootView.findViewById(ResourcesKit.ViewIds.userNameItem).setOnClickListener(this::onChangeAliasClick);
        rootView.findViewById(ResourcesKit.ViewIds.genderItem).setOnClickListener(this::onGenderClick);
        rootView.findViewById(ResourcesKit.ViewIds.aliasItem).setOnClickListener(this::onGroupNicknameClick);
        rootView.findViewById(ResourcesKit.ViewIds.bigPortraitView).setOnClickListener(this::onAvatarClick);
        rootView.findViewById(ResourcesKit.ViewIds.removeMemberButton).setOnClickListener(this::onAddFriendClick);
        rootView.findViewById(ResourcesKit.ViewIds.remarkItem).setOnClickListener(this::onQrCodeClick);
        // A static method reference fits because showing more options reads no fragment state.
        companyNameItem.setOnClickListener(UserProfileFragment::onShowMoreClick);

        // These two use the fields filled by bindViews instead of a fresh lookup.
        muteMemberLayout.setOnClickListener(this::onMuteClick);
        removeMemberItem.setOnClickListener(this::onRemoveClick);

    }

    /**
     * Needs userInfo from onCreate and the views from bindViews; each view model is scoped to this
     * fragment through ViewModelProvider(this).
     */
    private void initData() {
        profileViewModel = new ViewModelProvider(this).get(FriendRequestLiveData.class);
        contactViewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);

        // Three cases set the action area: the viewer's own profile hides the message, add and
        // name rows and shows adminLayout; a friend gets the message row and manage section;
        // anyone else gets an add control instead.
        if (StringUtil.isSame(profileViewModel.getUserId(), userInfo.uid)) {
            actionRow.setVisibility(View.GONE);
            removeMemberButton.setVisibility(View.GONE);
            addMemberText.setVisibility(View.GONE);
            nameItem.setVisibility(View.GONE);
            sectionDivider.setVisibility(View.GONE);
            adminLayout.setVisibility(View.VISIBLE);
        } else if (contactViewModel.isFriend(userInfo.uid)) {
            // The friend case leaves nameItem and the divider as the layout set them, so name
            // editing stays reachable.
            actionRow.setVisibility(View.VISIBLE);
            removeMemberButton.setVisibility(View.GONE);
            addMemberText.setVisibility(View.GONE);
            memberSection.setVisibility(View.VISIBLE);
            manageLayout.setVisibility(View.VISIBLE);
        } else {
            actionRow.setVisibility(View.GONE);
            // For users who are neither self nor friend, AudioConfig.mode 1 shows the add text in
            // place of the button; any other mode shows the button.
            if (AudioConfig.mode == 1){
                removeMemberButton.setVisibility(View.GONE);
                addMemberText.setVisibility(View.VISIBLE);
            }else {
                removeMemberButton.setVisibility(View.VISIBLE);
                addMemberText.setVisibility(View.GONE);
            }
            nameItem.setVisibility(View.GONE);
            sectionDivider.setVisibility(View.GONE);
            memberSection.setVisibility(View.VISIBLE);
            manageLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the three-way branch on purpose, so a profile whose uid matches
        // AudioConfig.adminUserId gets the message row and loses the add button whichever case
        // matched above.
        if (StringUtil.isSame(userInfo.uid, AudioConfig.adminUserId)){
            actionRow.setVisibility(View.VISIBLE);
            removeMemberButton.setVisibility(View.GONE);
        }

        // Fills the screen from the arguments at once; the observers below rebind when fresher
        // data arrives.
        bindUserInfo(userInfo);
        // Each observer is bound to the view lifecycle, so updates stop when the view is
        // destroyed.
        profileViewModel.getUserList().observe(getViewLifecycleOwner(), this::onUserListUpdated);
        profileViewModel.getPortraitResult().observe(getViewLifecycleOwner(), this::onPortraitUpdated);
        groupViewModel.groupInfoLiveData.observe(getViewLifecycleOwner(), this::onGroupInfoUpdated);
        // The return value is ignored here; fresher data is picked up through the user-list
        // observer.
        profileViewModel.fetchUserInfo(userInfo.uid, true);

        verifiedText.setVisibility(contactViewModel.isVerified(userInfo.uid) ? View.VISIBLE : View.GONE);
        // Group-only rows; the divider is recomputed here, overriding the branch above, and shows
        // only when nameItem is visible, which rules out own and stranger profiles.
        if (!TextUtils.isEmpty(groupId)) {

            aliasItem.setVisibility(View.VISIBLE);

            if (nameItem.getVisibility()==View.VISIBLE) {
                sectionDivider.setVisibility(View.VISIBLE);
            }else {
                sectionDivider.setVisibility(View.GONE);
            }
            if (showGroupOptions) {
                // If getGroupInfo returns null, refreshMuteState returns early, and the refreshed
                // group arrives later through onGroupInfoUpdated.
                groupInfo = groupViewModel.getGroupInfo(groupId);
                // When the fresh copy lands, onGroupInfoUpdated stores it and calls
                // refreshMuteState again.
                groupViewModel.refreshGroupInfo(groupId);
                refreshMuteState();
            }

        } else {
            // Without a group the divider and group-alias row are hidden, so
            // openGroupMemberHistory cannot be reached with a null groupId.
            sectionDivider.setVisibility(View.GONE);
            aliasItem.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(AudioConfig.pendingNotice)){
            noOpAction();
        }
    }

    // Navigation
    private void onSendMessageClick(View v) { startConversation(); }
    private void onAddFriendClick(View v) { openInviteFriend(); }
    // BAN
    private void onMuteClick(View v) { muteMember(userInfo.uid); }
    /**
     * Goes through a confirmation dialog; removeMember runs only when the user confirms.
     */
    private void onRemoveClick(View v) { showRemoveMemberDialog(userInfo.uid); }
    private void onBlockClick(View v) { showBlockDialog(); }

    // Name/Alias — same behavior
    private void onChangeNameClick(View v) { openNameEditor(); }
    private void onChangeAliasClick(View v) { openNameEditor(); }

    // Avatar
    private void onAvatarClick(View v) { previewOrPickAvatar(); }

    // Others
    private void onGroupNicknameClick(View v) { openGroupMemberHistory(); }
    private void onQrCodeClick(View v) { showQrCode(); }
    /**
     * Static so it can serve as a method reference without capturing this fragment.
     */
    private static void onShowMoreClick(View view) {
        AppSdk.INSTANCE.showMoreOptions();
    }

    // Gender
    private void onGenderClick(View v) {
        // Gender code 2 preselects row 0 and code 1 row 1, matching the item order below; other
        // codes or a null userInfo keep -1.
        int defaultPos = -1;
        if (userInfo != null) {
            switch (userInfo.gender) {
                case 2:
                    defaultPos = 0;
                    break;
                case 1:
                    defaultPos = 1;
                    break;
            }
        }

// Then, show the dialog with the defaultPos highlighted


        new ChoiceDialog.ChoiceParams(getContext())
                .setTitle("设置性别")
                .setItems("女", "男")
                .setSingleChoice(defaultPos,new GenderChoiceListener(this))
                .show();
    }

    /**
     * The viewer's own profile opens the self-rename screen; any other user opens the alias editor
     * for the uid passed as "userId".
     */
    public void openNameEditor() {
        if (profileViewModel.getUserId().equals(userInfo.uid)) {
            startActivity(new Intent(getActivity(), ChangeMyNameActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), SetAliasActivity.class);
            intent.putExtra("userId", userInfo.uid);
            startActivity(intent);
        }
    }

    /**
     * Shows a loading dialog, sends one Modify_Gender entry and reports through a toast; it does
     * not rebind the gender row itself.
     */
    public void updateGender(int gender) {
        ChoiceDialog dialog = new ChoiceDialog.ChoiceParams(getContext())
                .setMessage("修改中...")
                .setLoading(true, 100)
                .create();
        dialog.show();
        // The code travels as text, so 2 is sent as "2".
        ModifyMyInfoEntry entry = new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Gender, "" + gender);
        profileViewModel.modifyMyInfo(Collections.singletonList(entry)).observe(getViewLifecycleOwner(), new Observer<CodeResult<Boolean>>() {
            @Override
            public void onChanged(@Nullable CodeResult<Boolean> bn) {

                // A null result is treated as a failure, just like an unsuccessful one.
                if (bn != null && bn.isSuccess()) {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either toast, so the loading dialog closes on success and
                // failure alike.
                dialog.dismiss();
            }
        });
    }

    public void startConversation() {
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        // Opens a single-chat conversation keyed by the viewed uid.
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0);
        intent.putExtra("conversation", (Parcelable) conversation);
        startActivity(intent);
        // Finishing the host activity drops the profile screen, so leaving the chat does not come
        // back to it.
        getActivity().finish();
    }

    public void openInviteFriend() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        // The whole profile object travels as a Parcelable extra, and the host activity then
        // closes as in startConversation.
        intent.putExtra("userInfo", (Parcelable) userInfo);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Takes the first entry whose uid matches the current one, stores it and rebinds; an empty
     * list or one without a match leaves the screen as it is. Example: for viewed uid B and list
     * [A, B], B is stored.
     */
    public final void onUserListUpdated(List<UserInfo> userInfos) {
        for (UserInfo info : userInfos) {
            if (userInfo.uid.equals(info.uid)) {
                userInfo = info;
                bindUserInfo(info);
                break;
            }
        }
    }


    /**
     * Feedback only: the failure toast appends getData(), and no view is redrawn here.
     */
    public final void onPortraitUpdated(CodeResult<String> results) {
        if (results.isSuccess()) {
            Toast.makeText(getActivity(), "更新头像成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "更新头像失败: " + results.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the newest group snapshot so later mute and remove actions use it, then recomputes the
     * mute controls.
     */
    public final void onGroupInfoUpdated(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        refreshMuteState();
    }

    /**
     * Cancel callback for the remove dialog; static so it can serve as a method reference.
     */
    public static void noOpDialogAction(ChoiceDialog choiceDialog, DialogAction dialogAction) {
        // No operation
    }

    public final void noOpAction() {
        // No operation
    }

    /**
     * Toggles the member's state in whichever mode the group uses: mute value 1 edits the allow
     * list, any other value the mute list. The switch's current value decides the request, and on
     * success the switch flips locally.
     */
    public final void muteMember(String uid) {
        if (submitting) return;
        submitting = true;
        // Captured once so the error toast names the same mode as the request sent, even if
        // groupInfo is replaced while it runs.
        boolean allowlist = groupInfo.mute == 1;

        // The initializer block builds a one-element ArrayList holding the target uid.
        List<String> members = new ArrayList<String>() {{
            add(uid);
        }};
        // Clears submitting in both branches, so a failed request does not lock the switch.
        Observer<CodeResult> callback = bn -> {
            if (bn.isSuccess()) {
                // Flips instead of rereading group state, since refreshMuteState is not called
                // after success.
                muteSwitch.setChecked(!muteSwitch.isChecked());
            } else {
                if (allowlist) {
                    UiUtils.INSTANCE.showToast(requireContext(), "设置白名单错误");
                } else {
                    UiUtils.INSTANCE.showToast(requireContext(), "设置禁言错误 " + bn.getCode());
                }
            }
            submitting = false;
        };


        // In mute-list mode a checked switch means muted, so an unchecked switch sends true to
        // setMemberMuted and success checks it. In allow-list mode a checked switch means not
        // allowed, so sending isChecked = true asks to allow the member and success unchecks it.
        if (allowlist) {
            // Modify Allow List
            groupViewModel.setMemberAllowed(groupInfo.target, muteSwitch.isChecked(), members, null, Collections.singletonList(0)).observe(getViewLifecycleOwner(), callback);
        } else {
            // Modify Mute List
            groupViewModel.setMemberMuted(groupInfo.target, !muteSwitch.isChecked(), members, null, Collections.singletonList(0)).observe(getViewLifecycleOwner(), callback);
        }
    }

    /**
     * Someone else's avatar is only previewed, or a toast is shown when there is none; the own
     * avatar goes through the permission check and picker.
     */
    public void previewOrPickAvatar() {

        // Same own-profile test as in initData and openNameEditor: the viewed uid against
        // getUserId.
        if (!userInfo.uid.equals(profileViewModel.getUserId())) {
            if (!TextUtils.isEmpty(userInfo.portrait)) {
                MMPreviewActivity.start(getContext(), userInfo.portrait);
            } else {
                Toast.makeText(getActivity(), getString(ResourcesKit.ResString.noAvatarHint), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        checkPermissionAndPick();


    }

    /**
     * The loading dialog cannot be cancelled, so the screen stays blocked until the result
     * arrives. On success the host activity hands back the removed ids ("memberIds") and closes.
     */
    public void removeMember(String uid){
        ChoiceDialog dialog = new ChoiceDialog.ChoiceParams(requireContext())
                .setLoadingText(ResourcesKit.ResString.loadingText)
                .setLoading(true, 100)
                .setCancelable(false)
                .create();
        dialog.show();
        // Built as an anonymous ArrayList subclass, which is why the cast to ArrayList below
        // succeeds.
        List<String> members = new ArrayList<String>() {{
            add(uid);
        }};
        // The dialog is dismissed first in both outcomes; b is unboxed, so the delivered result
        // must be non-null.
        groupViewModel.removeMembers(groupInfo, members, null, Collections.singletonList(0)).observe(getViewLifecycleOwner(), b -> {
            dialog.dismiss();
            if (b) {
                Intent intent = new Intent();
                // The removed id goes back to the caller under "memberIds" before the activity
                // closes.
                intent.putStringArrayListExtra("memberIds", (ArrayList<String>) members);
                getActivity().setResult(Activity.RESULT_OK, intent);
                UiUtils.INSTANCE.showToast(requireContext(), ResourcesKit.ResString.removeMemberSuccess);
                getActivity().finish();
            } else {
                UiUtils.INSTANCE.showToast(requireContext(), ResourcesKit.ResString.removeMemberFailed);
            }
        });
    }

    /**
     * The confirm button is red and the message shows the group's display name, so groupInfo must
     * already be loaded; cancel runs the no-op listener.
     */
    public void showRemoveMemberDialog(String memberId) {


        new ChoiceDialog.ChoiceParams(requireContext())
                .setTitle(ResourcesKit.ResString.removeMemberTitle)
                .setMessage(getString(ResourcesKit.ResString.groupNameFormat, groupInfo.getShowName()))
                .setCancelText(ResourcesKit.ResString.cancelText)
                .setConfirmText(ResourcesKit.ResString.confirmText)
                .setConfirmColor(Color.parseColor("#FF3B30"))
                .setCancelListener(UserProfileFragment::noOpDialogAction)
                .setConfirmListener((dialog, action) -> {
                    removeMember(memberId);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show();
    }


    /**
     * Only info.uid is used: the record is reread from ChatManager with groupId, and the local
     * variable shadows the field. Both portraits share one set of options: a placeholder, a centre
     * crop, then a RadiusTransform of 10 dp converted to pixels.
     */
    public final void bindUserInfo(UserInfo info) {
        UserInfo userInfo = ChatManager.getInstance().getUserInfo(info.uid, this.groupId, false);
        RequestOptions options = new RequestOptions()
                .placeholder(ResourcesKit.Drawables.defaultAvatar)
                .transform(new CenterCrop(), new RadiusTransform(ImageTransformUtils.dp2px(getContext(), 10)));
        Glide.with(this)
                .load(userInfo.portrait)
                .apply(options)
                .into(portraitView);

        // A friend alias takes the main line and moves the display name into the secondary text;
        // without one the display name is shown alone.
        if (!TextUtils.isEmpty(userInfo.friendAlias)) {
            displayNameText.setText(userInfo.friendAlias);
            aliasText.setText(getString(ResourcesKit.ResString.displayNameFormat, userInfo.displayName));
            aliasText.setVisibility(View.VISIBLE);
        } else {
            displayNameText.setText(userInfo.displayName);
            aliasText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userInfo.groupAlias)) {
            groupAliasText.setText(getString(ResourcesKit.ResString.groupAliasFormat, userInfo.groupAlias));
            groupAliasText.setVisibility(View.VISIBLE);
        } else {
            groupAliasText.setVisibility(View.GONE);
        }


        // persional info
        Glide.with(this)
                .load(userInfo.portrait)
                .apply(options)
                .into(bigPortraitView);
        // Empty company values leave the row's description as the layout set it.
        if (!TextUtils.isEmpty(companyCode)) {
            companyCodeItem.setDesc(companyCode);
        }

        if (!TextUtils.isEmpty(companyName)) {
            companyNameItem.setDesc(companyName);
        }

        userNameItem.setDesc(userInfo.displayName);
        accountItem.setDesc(userInfo.name);
        // Code 1 shows the male string, 2 the female string, and anything else, such as 0, the
        // unknown string.
        genderItem.setDesc(getString(userInfo.gender == 1 ? ResourcesKit.ResString.genderMale :
                userInfo.gender == 2 ? ResourcesKit.ResString.genderFemale : ResourcesKit.ResString.genderUnknown));


        // The same account name as accountItem, formatted for the header.
        accountText.setText(getString(ResourcesKit.ResString.accountFormat, userInfo.name));
    }

    /**
     * Arguments are the only way this state reaches onCreate, which reads the same keys. A blank
     * groupId or company value stores no key, so onCreate reads null for it.
     */
    public static UserProfileFragment newInstance(UserInfo userInfo,
                                                  String groupId,
                                                  String companyName,
                                                  String companyCode,
                                                  boolean showGroupOptions)
    {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);

        if (!TextUtils.isEmpty(groupId)) {
            args.putString("groupId", groupId);
        }
        // 优先使用传入的参数，如果没有传入则使用配置中的默认值
        String effectiveCompanyName = !TextUtils.isEmpty(companyName)
                ? companyName
                : AppSdk.INSTANCE.getDefaultCompanyName();

        String effectiveCompanyCode = !TextUtils.isEmpty(companyCode)
                ? companyCode
                : AppSdk.INSTANCE.getDefaultCompanyCode();

        // If both the caller's value and the default are empty, the key is left out and the row
        // keeps its layout text.
        if (!TextUtils.isEmpty(effectiveCompanyName)) {
            args.putString("company_name", effectiveCompanyName);
        }
        if (!TextUtils.isEmpty(effectiveCompanyCode)) {
            args.putString("company_code", effectiveCompanyCode);
        }

        // The key name must match the one read in onCreate.
        args.putBoolean("boolean_key", showGroupOptions);
        fragment.setArguments(args);

        return fragment;
    }




    /**
     * Shows the QR code for the account returned by getUserId, not the viewed user, and uses the
     * record that fetchUserInfo returns. The payload is that uid appended to
     * AppSdkInfo.getQuinaryInfo().
     */
    public void showQrCode() {
        String userId = profileViewModel.getUserId();
        UserInfo userInfo = profileViewModel.fetchUserInfo(userId, false);
        String uri =AppSdkInfo.getQuinaryInfo() + userInfo.uid;
        Context context = getActivity();
        String title = getString(ResourcesKit.ResString.qrCodeTitle);
        String portrait = userInfo.portrait;
        Intent intent = QRCodeActivity.newUserIntent(context, title, portrait, uri, userInfo, true);
        startActivity(intent);
    }

    /**
     * Reachable only from aliasItem, which initData shows only when groupId is non-empty.
     */
    public void openGroupMemberHistory() {
        Intent intent = new Intent(getActivity(), GroupMemberMessageHistoryActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupMemberId", userInfo.uid);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; a cancelled edit with this code also
        // falls through to super.
        if (requestCode == REQUEST_CODE_EDIT_AVATAR && resultCode == Activity.RESULT_OK) {
            String avatarUrl = data.getStringExtra("avatarUrl");
            if (!TextUtils.isEmpty(avatarUrl)) {
                uploadPortrait(avatarUrl);
            }
        } else {
            // 确保其他 Activity Result 也能正常处理
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; without arguments these reads would fail.
        Bundle args = getArguments();
        userInfo = args.getParcelable("userInfo");
        groupId = args.getString("groupId");
        companyName = args.getString("company_name");
        companyCode = args.getString("company_code");
        // False when the key is absent.
        showGroupOptions = args.getBoolean("boolean_key",false);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached to the container here; the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(ResourcesKit.Layout.userProfile, container, false);
        bindViews(rootView);
        bindClickListeners(rootView);
        initData();

        return rootView;
    }


    // 权限检查和图片选择的逻辑
    public final void checkPermissionAndPick() {
        // 检查 Android 版本，选择正确的权限字符串数组
        String[] permissionsToCheck;
        // From API 33, image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE, so
        // each branch asks for the permission its platform grants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            permissionsToCheck = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissionsToCheck = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to ask from, so nothing happens.
        if (activity == null) {
            return;
        }

        // 1. 检查权限
        if (!PermissionChecker.checkSelfPermission(activity, permissionsToCheck)) {

            // 2. 如果没有权限，先给出说明再申请
            PermissionRequester.with(activity)
                    .permissions(permissionsToCheck)
                    .title(getString(ResourcesKit.ResString.storageRationaleTitle))
                    .message(getString(ResourcesKit.ResString.storageRationaleMessage))
                    .callback(new PermissionCallback() {
                        @Override
                        public void onPermissionDenied() {
                            // Read again because the fragment may have been detached while the
                            // permission prompt was showing.
                            Activity hostActivity = getActivity();
                            if (hostActivity == null) {
                                return;
                            }

                            new ChoiceDialog.ChoiceParams(hostActivity)
                                    .setMessage(getString(ResourcesKit.ResString.deniedTitle))
                                    .setDetailMessage(getString(ResourcesKit.ResString.deniedMessage))
                                    .setConfirmText(getString(ResourcesKit.ResString.deniedPositive))
                                    .setConfirmListener((dialog, action) -> {
                                        dialog.dismiss();
                                        // Sends the user to this app's system settings, where a
                                        // denied permission can still be granted by hand.
                                        AppSdk.openAppSettings(hostActivity);
                                    })
                                    .setCancelable(true)
                                    .show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            // 3. 权限获取成功后，启动 PictureSelector
                            openImagePicker();
                        }

                        // Partial media access is treated like full access and opens the picker
                        // too.
                        @Override
                        public void onGrantedReadMediaVisualUserSelected() {
                            // 部分授权时同样打开图片选择器
                            openImagePicker();
                        }
                    })
                    .request();
        } else {
            // 已经有权限，直接打开图片选择器
            openImagePicker();
        }
    }

    // 图片选择的逻辑
    public final void openImagePicker() {
        // Bails out when the fragment is detached or the activity is no longer usable, since the
        // selector needs both.
        if (getContext() == null || !AppSdk.isActivityValid(getActivity())) {
            return;
        }
        // 1. 初始化 PictureSelector
        PictureSelector.create(this)
                // A. 选择媒体类型
                .openGallery(SelectMimeType.ofImage())

                // B. 设置选择模式 (1: 单选, 2: 多选)
                .setSelectionMode(1)

                // C. 设置主题样式
                .setSelectorUIStyle(SelectorStyles.create(getContext()))

                // D. 设置单选是否直接返回结果
                .isDirectReturnSingle(true)

                // E. 开启筛选功能
                .isFilterSizeDuration(true)

                // F. 设置是否显示图片选择相机入口
                .isDisplayCamera(true)

                // G. 设置 Glide 加载引擎
                .setImageEngine(GlideEngine.createGlideEngine())

                // H. 设置裁剪
                .setCropEngine(new AvatarCropEngine())
                .setCompressEngine(new CompressFileEngine() {
                    // Luban leaves files under 100 KB uncompressed (ignoreBy counts kilobytes),
                    // and each outcome is reported against its source path.
                    @Override
                    public void onStartCompress(Context context,
                                                ArrayList<Uri> source,
                                                OnKeyValueResultCallbackListener callback) {
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() { }

                                    @Override
                                    public void onError(String sourcePath, Throwable e) {
                                        // On error the source is reported with a null compressed
                                        // path.
                                        if (null != callback) callback.onCallback(sourcePath, null);
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (null != callback) callback.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }).launch();
                    }
                })
                // 沙盒配置
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // Copies the picked file into app storage and reports the copy's path
                        // keyed by the original.
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                // J. 启动
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // A null or empty result counts as a failed pick.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理结果
                        if (result != null && !result.isEmpty()) {
                            // Only the first item counts, matching single selection; a thumbnail
                            // is made from the best path the selector reports before uploading.
                            File file = ImageFileUtils.createThumbnail(result.get(0).getAvailablePath());
                            if (file == null) {
                                Toast.makeText(getActivity(), "更新头像失败: 生成缩略图失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String path = file.getAbsolutePath();
                            // The outcome arrives through getPortraitResult and onPortraitUpdated,
                            // not here.
                            profileViewModel.uploadPortrait(path);
                        } else {
                            Toast.makeText(getActivity(), "更新头像失败: 选取文件失败 ", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() { /* 用户取消选择 */ }
                });
    }



    /**
     * Reached from onActivityResult with the returned avatar URL; unlike the picker flow it calls
     * ChatManager directly, so onPortraitUpdated does not see this result.
     */
    public final void uploadPortrait(String path) {
        // The result may come after the screen has gone, so it is shown through the application.
        Context context = requireContext().getApplicationContext();
        List<ModifyMyInfoEntry> entries = new ArrayList<>();
        entries.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, path));
        ChatManager.getInstance().modifyMyInfo(entries, new ChatCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, ResourcesKit.ResString.uploadSuccess, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode) {
                // The message is the failure string plus the code, so an error code of 500 appends
                // ": 500".
                Toast.makeText(context, context.getString(ResourcesKit.ResString.uploadFailed) + ": " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Row 0 blocks and row 1 unblocks the viewed user.
     */
    public void showBlockDialog() {
        new ChoiceDialog.ChoiceParams(getActivity())
                .setItems(getString(ResourcesKit.ResString.blockItem), getString(ResourcesKit.ResString.unblockItem))
                .setItemClickListener(new ChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ChoiceDialog dialog, View itemView, int index, CharSequence text) {
                        boolean isBlocked = index == 0;
                        ChatUIKit.setBlocked(getActivity(), userInfo.uid, isBlocked);
                    }
                })
                .create()
                .show();
    }


    /**
     * Decides whether the viewer may mute this member and how the switch reads. It returns early,
     * leaving the mute views untouched, when groupInfo is missing or the viewer is not found as a
     * member.
     */
    public final void refreshMuteState() {
        if (groupInfo == null) return;
        String me = profileViewModel.getUserId();
        // The viewer's own membership decides whether the mute controls apply at all.
        GroupMember myInfo = groupViewModel.getGroupMember(groupId, me);

        if (myInfo == null) {
            return;
        }

        // Both start false, so a viewer who is neither owner nor manager gets a hidden layout and
        // an unchecked switch.
        boolean isMuteTarget = false;
        boolean showMuteLayout = false;
        // Only an owner or manager viewer sees the controls, and only for targets who are neither.
        if (myInfo.type == GroupMember.GroupMemberType.Owner || myInfo.type == GroupMember.GroupMemberType.Manager) {
            // Target Info
            GroupMember targetInfo = groupViewModel.getGroupMember(groupId, userInfo.uid);

            // Owner and Manager can't be muted.
            if (targetInfo != null
                    && targetInfo.type != GroupMember.GroupMemberType.Owner
                    && targetInfo.type != GroupMember.GroupMemberType.Manager) {
                showMuteLayout = true;
                // Example: with mute 1 and a target of type Allowed the switch is off; with mute 0
                // and a target of type Muted it is on.
                if (groupInfo.mute == 1) {
                    // Now White List - Check this mem not in List
                    isMuteTarget = targetInfo.type != GroupMember.GroupMemberType.Allowed;
                } else {
                    // Now Black List - Check this mem in List
                    isMuteTarget = targetInfo.type == GroupMember.GroupMemberType.Muted;
                }
            }
        }

        // The hint is set even when the layout stays hidden, and in that case the switch is reset
        // to unchecked.
        muteHintText.setText(getString(ResourcesKit.ResString.groupNameFormat, groupInfo.getShowName()));
        if (showMuteLayout) {
            muteLayout.setVisibility(View.VISIBLE);
        } else {
            muteLayout.setVisibility(View.GONE);
        }
        muteSwitch.setChecked(isMuteTarget);
    }




}
