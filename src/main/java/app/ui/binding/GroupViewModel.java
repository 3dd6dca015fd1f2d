package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/** Groups whose info changed; the IM client has no group-update listener yet to fill it. */
public class GroupViewModel extends ViewModel {
    public final MutableState<List<GroupInfo>> groupInfos = new MutableState<>();
    /** The group refreshGroupInfo fetched last. */
    public final MutableState<GroupInfo> groupInfoLiveData = new MutableState<>();

    public LiveData<List<GroupInfo>> groupInfoUpdateLiveData() {
        return groupInfos;
    }

    public GroupInfo getGroupInfo(String groupId) {
        return ChatManager.getInstance().getGroupInfo(groupId, false);
    }

    /** Fetches the group afresh into groupInfoLiveData. */
    public void refreshGroupInfo(String groupId) {
        groupInfoLiveData.postState(ChatManager.getInstance().getGroupInfo(groupId, true));
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        return ChatManager.getInstance().getGroupMember(groupId, memberId);
    }

    /** Mutes or unmutes the members (the owner or a manager may); notify and lines are the IM call's tip and lines, unused here. */
    public LiveData<CodeResult<Boolean>> setMemberMuted(String groupId, boolean muted, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        MutableState<CodeResult<Boolean>> result = new MutableState<>();
        ChatManager.getInstance().muteGroupMembers(groupId, muted, memberIds, resultCallback(result));
        return result;
    }

    /** Puts the members on the allow list of a muted group, or takes them off. */
    public LiveData<CodeResult<Boolean>> setMemberAllowed(String groupId, boolean allowed, List<String> memberIds, MessageContent notify, List<Integer> lines) {
        MutableState<CodeResult<Boolean>> result = new MutableState<>();
        ChatManager.getInstance().allowGroupMembers(groupId, allowed, memberIds, resultCallback(result));
        return result;
    }

    /** Code 0 on success, else the error code. */
    private OperationCallback resultCallback(MutableState<CodeResult<Boolean>> result) {
        return new OperationCallback() {
            @Override
            public void onSuccess() {
                result.setState(new CodeResult<>(0, true));
            }

            @Override
            public void onFailure(int errorCode) {
                result.setState(new CodeResult<>(errorCode, false));
            }
        };
    }
}
