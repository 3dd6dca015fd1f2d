/*
 * Gives screens group data and group operations through the ChatManager singleton, registering as
 * a group update listener for the ViewModel's life. Shared LiveData fields carry pushed changes:
 * groupInfos gets changed groups, and groupMembers gets the rebuilt member rows. Most operations
 * return a fresh LiveData per call, built by succeeded or resultCallback. Member lists are always
 * ordered owner, managers, then everyone else. The alias permission comes from the app server over
 * HTTP, not from the IM client.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixviria.qxda.model.CommonResult;
import com.ixlatro.chat.model.OperateConfigInfo;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.GroupMemberData;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A screen's group calls through the IM client; groups and members that change are posted again. */
public class GroupViewModel extends ViewModel implements GroupUpdateListener {
    /**
     * Filled by onGroupInfoUpdate with whichever groups changed, not one chosen group.
     */
    public final MutableLiveData<List<GroupInfo>> groupInfos = new MutableLiveData<>();
    /** The group refreshGroupInfo fetched last. */
    public final MutableLiveData<GroupInfo> groupInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<GroupMemberData>> groupMembers = new MutableLiveData<>();
    /** The group's member permissions (the alias one), from the app server. */
    public final MutableLiveData<OperateConfigInfo> operateConfigLiveData = new MutableLiveData<>();
    /** The app server's answer to checkAliasEditable: its model 1 lets members set their alias. */
    public final MutableLiveData<CommonResult> groupListLiveData = new MutableLiveData<>();

    public GroupViewModel() {
        ChatManager.getInstance().addGroupUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        ChatManager.getInstance().removeGroupUpdateListener(this);
    }

    @Override
    public void onGroupInfoUpdate(List<GroupInfo> groups) {
        groupInfos.setValue(groups);
    }

    @Override
    public void onGroupMembersUpdate(String groupId, List<GroupMember> members) {
        // The members passed in are not used: getMembers re-reads the list from the client, and
        // its LiveData already holds the rows when it returns, since it sets them synchronously.
        groupMembers.setValue(getMembers(groupId).getValue());
    }

    /**
     * Both this and getGroupInfoLiveData return the same groupInfos field, not groupInfoLiveData.
     */
    public LiveData<List<GroupInfo>> groupInfoUpdateLiveData() {
        return groupInfos;
    }

    public LiveData<List<GroupInfo>> getGroupInfoLiveData() {
        return groupInfos;
    }

    /** The members (and so the managers) of a group whose members changed. */
    public LiveData<List<GroupMemberData>> getManagerList() {
        return groupMembers;
    }

    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return ChatManager.getInstance().getGroupInfo(groupId, refresh);
    }

    /** The first count members, the owner and managers first. */
    public LiveData<List<GroupMember>> getGroupMembers(String groupId, int count) {
        MutableLiveData<List<GroupMember>> result = new MutableLiveData<>();
        List<GroupMember> members = byRole(ChatManager.getInstance().getGroupMembers(groupId, false));
        // The slice is copied, so the result does not depend on the sorted list behind it.
        // Example: 3 members and count 10 give all 3; count 0 gives an empty list; a negative
        // count makes subList throw.
        result.setValue(new ArrayList<>(members.subList(0, Math.min(count, members.size()))));
        return result;
    }

    /** All members, the owner and managers first, each with the profile it has in the group. */
    public LiveData<List<GroupMemberData>> getMembers(String groupId) {
        MutableLiveData<List<GroupMemberData>> result = new MutableLiveData<>();
        List<GroupMemberData> rows = new ArrayList<>();
        for (GroupMember member : byRole(ChatManager.getInstance().getGroupMembers(groupId, false))) {
            // Each member's profile is read with the group id, and refresh false serves what the
            // client holds.
            UserInfo user = ChatManager.getInstance().getUserInfo(member.memberId, groupId, false);
            // A member with no profile still gets a row, built from a bare UserInfo with only the
            // id.
            rows.add(new GroupMemberData(user == null ? new UserInfo(member.memberId) : user));
        }
        result.setValue(rows);
        return result;
    }

    private static List<GroupMember> byRole(List<GroupMember> members) {
        // Sorts a copy, so the client's list is never reordered in place.
        List<GroupMember> sorted = new ArrayList<>(members);
        // Collections.sort is stable, so members of equal rank keep the client's order; the ranks
        // are 0 to 2, so the subtraction cannot overflow.
        Collections.sort(sorted, (a, b) -> rank(a) - rank(b));
        return sorted;
    }

    private static int rank(GroupMember member) {
        return member.type == GroupMember.GroupMemberType.Owner ? 0 : member.type == GroupMember.GroupMemberType.Manager ? 1 : 2;
    }

    /**
     * Turns a callback-style client call into a fresh LiveData holding true or false; the error
     * code of a failure is dropped.
     */
    private static MutableLiveData<Boolean> succeeded(OperationCallbackRunner call) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        call.run(new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setValue(true);
            }

            @Override
            public void onFailure(int errorCode) {
                result.setValue(false);
            }
        });
        return result;
    }

    private interface OperationCallbackRunner {
        void run(OperationCallback callback);
    }

    /** The notification and lines are the IM server's: it tells the group itself. */
    public LiveData<Boolean> quitGroup(String groupId, List<Integer> lines, MessageContent notifyContent) {
        // Only the group id reaches the client; the lines and notification arguments are not
        // passed on.
        return succeeded(callback -> ChatManager.getInstance().quitGroup(groupId, callback));
    }

    public LiveData<Boolean> dissolveGroup(String groupId, List<Integer> lines, MessageContent notifyContent) {
        return succeeded(callback -> ChatManager.getInstance().dismissGroup(groupId, callback));
    }

    /** A new name (or portrait); null keeps it. */
    public LiveData<Boolean> modifyGroupInfo(String groupId, String name, String portrait) {
        return succeeded(callback -> ChatManager.getInstance().modifyGroupInfo(groupId, name, portrait, callback));
    }

    public LiveData<Boolean> setGroupRemark(String groupId, String remark) {
        return succeeded(callback -> ChatManager.getInstance().setGroupRemark(groupId, remark, callback));
    }

    public LiveData<Boolean> addGroupMember(GroupInfo groupInfo, List<String> memberIds) {
        return succeeded(callback -> ChatManager.getInstance().addGroupMembers(groupInfo.target, memberIds, callback));
    }

    public LiveData<Boolean> removeMembers(GroupInfo groupInfo, List<String> memberIds, MessageContent notifyContent, List<Integer> lines) {
        return succeeded(callback -> ChatManager.getInstance().removeGroupMembers(groupInfo.target, memberIds, callback));
    }

    /**
     * The picture becomes the group's portrait by its path: the app server has no upload call. The
     * result is the portrait, or the error code.
     */
    public LiveData<CodeResult<String>> updateAvatar(String groupId, String path) {
        MutableLiveData<CodeResult<String>> result = new MutableLiveData<>();
        // A null name is passed so that only the portrait changes, and the local path itself is
        // sent as the portrait.
        ChatManager.getInstance().modifyGroupInfo(groupId, null, path, new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new CodeResult<>(0, path));
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the payload is the error code as text, mirroring
                // FriendRequestLiveData.uploadPortrait.
                result.setValue(new CodeResult<>(errorCode, String.valueOf(errorCode)));
            }
        });
        return result;
    }

    /** Saves the group to the user's contacts, or takes it out. */
    public void setSaveGroup(String groupId, boolean save) {
        // A null callback means whether the change took effect is not reported.
        ChatManager.getInstance().setFavGroup(groupId, save, null);
    }

    /** The groups the user saved to their contacts. */
    public LiveData<CodeResult<List<GroupInfo>>> getJoinedGroups() {
        MutableLiveData<CodeResult<List<GroupInfo>>> result = new MutableLiveData<>();
        // Read synchronously from the client, so the code is always 0 and the list is whatever the
        // client holds now.
        result.setValue(new CodeResult<>(0, ChatManager.getInstance().getFavGroups()));
        return result;
    }

    /** Asks the app server whether members may set their own alias in the group. */
    public void checkAliasEditable(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        // The body is a one-entry map with the group id.
        OkHttpHelper.post2(AudioConfig.appServerHost + "/group/member/alias-editable", params, new AbstractApiCallback<CommonResult<Integer>>() {
            @Override
            public void onSuccess(CommonResult<Integer> result) {
                // The raw answer, even null or failed, always reaches groupListLiveData, so
                // observers learn the outcome either way.
                groupListLiveData.setValue(result);
                // operateConfigLiveData changes only on a successful answer with a model; on any
                // failure it keeps its previous value.
                if (result != null && result.isSuccess() && result.model != null) {
                    OperateConfigInfo config = new OperateConfigInfo();
                    config.aliasEditable = result.model;
                    operateConfigLiveData.setValue(config);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Builds a failed CommonResult holding the error code and message, so observers
                // read network errors the same way as server errors.
                CommonResult<Integer> failed = new CommonResult<>();
                failed.setCode(errorCode);
                failed.message = errorMsg;
                groupListLiveData.setValue(failed);
            }
        });
    }

    public GroupInfo getGroupInfo(String groupId) {
        return ChatManager.getInstance().getGroupInfo(groupId, false);
    }

    /** Fetches the group afresh into groupInfoLiveData. */
    public void refreshGroupInfo(String groupId) {
        // postValue lets this run on a background thread, which matters because refresh true asks
        // the client to fetch afresh.
        groupInfoLiveData.postValue(ChatManager.getInstance().getGroupInfo(groupId, true));
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        return ChatManager.getInstance().getGroupMember(groupId, memberId);
    }

    /** Mutes or unmutes the members (the owner or a manager may); notify and lines are the IM call's tip and lines, unused here. */
    public LiveData<CodeResult<Boolean>> setMemberMuted(String groupId, boolean muted, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        MutableLiveData<CodeResult<Boolean>> result = new MutableLiveData<>();
        // Like setMemberAllowed, it keeps the client's error code through resultCallback; the
        // notify and lines arguments do not reach the client.
        ChatManager.getInstance().muteGroupMembers(groupId, muted, memberIds, resultCallback(result));
        return result;
    }

    /** Puts the members on the allow list of a muted group, or takes them off. */
    public LiveData<CodeResult<Boolean>> setMemberAllowed(String groupId, boolean allowed, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        MutableLiveData<CodeResult<Boolean>> result = new MutableLiveData<>();
        ChatManager.getInstance().allowGroupMembers(groupId, allowed, memberIds, resultCallback(result));
        return result;
    }

    /** Code 0 on success, else the error code. */
    private OperationCallback resultCallback(MutableLiveData<CodeResult<Boolean>> result) {
        return new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setValue(new CodeResult<>(0, true));
            }

            @Override
            public void onFailure(int errorCode) {
                result.setValue(new CodeResult<>(errorCode, false));
            }
        };
    }
}
