/*
 * Shows a picker's user rows. setUsers replaces the list, and each bind reads the item's name,
 * pick state and selectable flag. The pick state lives on the shared UserItemData objects, so a
 * full rebind is how changes appear on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;

import java.util.ArrayList;
import java.util.List;

/** The users a picker's search found, each with its check box; a tap goes to the click listener. */
public class UserPickAdapter extends RecyclerView.Adapter<UserPickAdapter.UserPickHolder> {
    public final Fragment fragment;
    private List<UserItemData> users = new ArrayList<>();
    private SimpleContactAdapter.OnContactClickListener clickListener;

    public UserPickAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setClickListener(SimpleContactAdapter.OnContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUsers(List<UserItemData> users) {
        // The given list itself is kept, not copied; later changes to it show only after one of
        // the notify calls.
        this.users = users;
        notifyDataSetChanged();
    }

    /** The picker's users changed their picks: the rows show them again. */
    public void selectUser(List<UserItemData> pickerUsers) {
        // Rebinds every row, and each row reads its item's isSelected again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public UserPickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserPickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserPickHolder holder, int position) {
        UserItemData user = users.get(position);
        holder.nameView.setText(user.getUserInfo().getShowName());
        holder.checkBox.setChecked(user.isSelected());
        // A row that is not selectable gets a disabled check box, but a tap on the row is still
        // reported below; the listener decides what to do with it.
        holder.checkBox.setEnabled(user.isSelectable);
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read at tap time, so a listener set after binding still
            // receives taps, and a null listener means the tap is ignored.
            if (clickListener != null) clickListener.onContactClick(user);
        });
    }

    public static class UserPickHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView nameView;

        public UserPickHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.pick_check_box);
            nameView = itemView.findViewById(R.id.pick_name_text);
        }
    }
}
