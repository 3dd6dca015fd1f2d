/*
 * A RecyclerView adapter that shows a list of users, each row being an avatar loaded with Glide
 * from the user's portrait plus a name text. The list comes from outside through setUsers or the
 * public field and is read directly by position. getItemCount reports zero while the list is null.
 * Each row's views are looked up once in UserViewHolder and reused on every bind.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlatro.base.kit.ResourcesKit;
import com.valrenex.chatim.model.UserInfo;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    public List<UserInfo> users;

    @Override
    public int getItemCount() {
        List<UserInfo> list = this.users;
        return list == null ? 0 : list.size();
    }

    public List<UserInfo> getUsers() {
        return this.users;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int i) {
        // Relies on users still holding an entry at this position, since the position comes from
        // the count reported by getItemCount.
        UserInfo userInfo = this.users.get(i);
        ImageView avatar = UserViewHolder.getAvatar(holder);
        // Glide.with(avatar) ties the load to the view's lifecycle, and into(avatar) replaces any
        // earlier request on the recycled view.
        Glide.with(avatar).load(userInfo.portrait).into(avatar);
        UserViewHolder.getName(holder).setText(userInfo.displayName);
    }

    @Override
    @NonNull
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new UserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(ResourcesKit.Layout.item_user, viewGroup, false));
    }

    /**
     * Only stores the reference; no notify call is made here, so the rows on screen change only
     * when the adapter is notified.
     */
    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;

        /**
         * The views are found once here, so onBindViewHolder avoids a lookup on each bind.
         */
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(ResourcesKit.ViewIds.iv_avatar);
            this.name = (TextView) itemView.findViewById(ResourcesKit.ViewIds.tv_name);
        }

        public static TextView getName(UserViewHolder holder) {
            return holder.name;
        }

        public static ImageView getAvatar(UserViewHolder holder) {
            return holder.avatar;
        }
    }
}
