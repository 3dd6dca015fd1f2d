/*
 * Binds a group's member rows with BaseQuickAdapter, asking ChatManager on every bind for the
 * shown member's role and for the viewer's own role. Because roles are read at bind time, a role
 * change shows after notifyDataChanged, with no need to rebuild the list. Remove taps and row taps
 * go to the Callback set by setCallback. The data helpers only wrap the base adapter's setList,
 * notifyDataSetChanged and remove.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.GroupMemberData;
import com.valrenex.chatim.remote.ChatManager;

import java.util.List;

/**
 * A group's members, one row each: the name, the role (owner, manager) and, for the owner or a
 * manager looking, a remove action on the other members. A row's tap shows the member.
 */
public class GroupMemberListAdapter extends BaseQuickAdapter<GroupMemberData, BaseViewHolder> {
    public interface Callback {
        void removeMember(GroupMemberData memberData);

        void showMemberInfo(GroupMemberData memberData);
    }

    public final GroupInfo groupInfo;
    public Callback callback;

    public GroupMemberListAdapter(GroupInfo groupInfo) {
        super(R.layout.group_member_item);
        this.groupInfo = groupInfo;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setData(List<GroupMemberData> members) {
        setList(members);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void removeItem(GroupMemberData memberData) {
        remove(memberData);
    }

    /**
     * A uid the client has no member record for counts as Removed, so it gets the plain member
     * label and never grants remove rights.
     */
    private GroupMember.GroupMemberType roleOf(String uid) {
        GroupMember member = ChatManager.getInstance().getGroupMember(groupInfo.target, uid);
        return member == null ? GroupMember.GroupMemberType.Removed : member.type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupMemberData item) {
        String uid = item.getGroupInfo().uid;
        GroupMember.GroupMemberType role = roleOf(uid);
        // The viewer's role decides whether any remove action is offered; it is looked up again
        // for each row.
        GroupMember.GroupMemberType mine = roleOf(ChatManager.getInstance().getUserId());
        holder.setText(R.id.memberName, item.getGroupInfo().getShowName());
        holder.setText(R.id.memberRole, role == GroupMember.GroupMemberType.Owner ? R.string.group_owner
            : role == GroupMember.GroupMemberType.Manager ? R.string.group_manager : R.string.group_member);
        // Example: a manager viewing another manager sees remove, while an owner's row and the
        // viewer's own row never show it; a plain member or a Removed viewer sees it on no row.
        boolean removable = role != GroupMember.GroupMemberType.Owner && !uid.equals(ChatManager.getInstance().getUserId())
            && (mine == GroupMember.GroupMemberType.Owner || mine == GroupMember.GroupMemberType.Manager);
        // Gone rather than invisible, so a hidden action takes no space in the row.
        holder.setGone(R.id.memberRemove, !removable);
        // Listeners are set again on every bind because rows are recycled, and callback is read at
        // tap time, so a callback set after binding still gets the tap.
        holder.getView(R.id.memberRemove).setOnClickListener(v -> {
            if (callback != null) callback.removeMember(item);
        });
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.showMemberInfo(item);
        });
    }
}
