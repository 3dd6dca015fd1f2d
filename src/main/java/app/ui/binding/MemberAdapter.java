/*
 * Lays out the members first, then the optional add cell, then the optional remove cell. All cells
 * come from one layout whose root is treated as a TextView, with a single view type. The listener
 * is read at tap time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The member grid of a conversation's settings: one cell per member (its name), then an add cell
 * ("+") and a remove cell ("-") where the settings allow them.
 */
public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface MemberActionListener {
        void onAvatarClick(UserInfo userInfo);

        void onAddMemberClick();

        default void onRemoveMemberClick() {
        }

        default void onPlaceholderClick() {
        }
    }

    public final ConversationInfo conversationInfo;
    public final boolean enableAddMember;
    public final boolean enableRemoveMember;
    public List<UserInfo> members = new ArrayList<>();
    public MemberActionListener listener;

    public MemberAdapter(ConversationInfo conversationInfo, boolean enableAddMember, boolean enableRemoveMember) {
        this.conversationInfo = conversationInfo;
        this.enableAddMember = enableAddMember;
        this.enableRemoveMember = enableRemoveMember;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every cell.
     */
    public void setData(List<UserInfo> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixlatro.base.kit.R.layout.member_grid_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        // For example, three members with both cells enabled give five cells: positions 0 to 2 are
        // members, 3 is +, and 4 is -. With only removal enabled there are four cells, and
        // position 3 falls through to -.
        if (position < members.size()) {
            UserInfo member = members.get(position);
            // A null entry still takes a cell, but shows no name and ignores taps.
            cell.setText(member == null ? "" : member.getShowName());
            cell.setOnClickListener(v -> {
                if (listener != null && member != null) listener.onAvatarClick(member);
            });
        } else if (enableAddMember && position == members.size()) {
            cell.setText("+");
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onAddMemberClick();
            });
        } else {
            cell.setText("-");
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onRemoveMemberClick();
            });
        }
    }

    @Override
    public int getItemCount() {
        // This count must agree with onBindViewHolder's branches: any position past the members
        // that is not the add cell is treated as the remove cell.
        return members.size() + (enableAddMember ? 1 : 0) + (enableRemoveMember ? 1 : 0);
    }
}
