/*
 * Shows a replaceable list of friend requests. Each row holder gets the fragment and this adapter,
 * and onBindViewHolder gives it its request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.FriendRequest;

import java.util.ArrayList;
import java.util.List;

/** The friend requests of FriendRequestFragment, one FriendRequestViewHolder row each. */
public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestViewHolder> {
    public final Fragment fragment;
    public List<FriendRequest> requests = new ArrayList<>();

    public FriendRequestAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<FriendRequest> requests) {
        // Replaces the list without notifying; updateData also redraws.
        this.requests = requests;
    }

    public void updateData(List<FriendRequest> requests) {
        // Stores the given list itself, so changes made to it elsewhere show on the next notify.
        this.requests = requests;
        notifyDataSetChanged();
    }

    @Override
    public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_request_item, parent, false);
        return new FriendRequestViewHolder(fragment, this, view);
    }

    @Override
    public void onBindViewHolder(FriendRequestViewHolder holder, int position) {
        holder.bind(requests.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, which setData(null) would leave, counts as no rows.
        return requests == null ? 0 : requests.size();
    }
}
