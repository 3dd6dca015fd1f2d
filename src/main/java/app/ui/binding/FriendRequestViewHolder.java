/*
 * Binds one friend-request row. bind fills the name, reason, status and avatar from a
 * FriendRequest and the shared UserInfoViewModel. The accept button sends the request's target to
 * FriendRequestViewModel. The result LiveData is observed on the fragment, and handleResult turns
 * it into a status change or a toast. bind must run before any accept click, since acceptRequest
 * reads the bound request. Because holders are recycled, each bind call sets every view it uses.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.net.base.StatusResult;
import com.valrenex.chatim.model.FriendRequest;
import com.valrenex.chatim.model.UserInfo;

public class FriendRequestViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView reasonView;
    public TextView acceptButton;
    public TextView statusView;

    public Fragment fragment;
    public FriendRequestAdapter actions;
    public FriendRequest request;
    public UserInfoViewModel userManager;
    public FriendRequestViewModel requestViewModel;

    public FriendRequestViewHolder(Fragment fragment, FriendRequestAdapter actions, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.actions = actions;

        bindViews(itemView);
        bindClickListeners(itemView);

        // Both view models come from the fragment's store, so every holder created with the same
        // fragment shares one instance of each.
        userManager = ViewModelProviders.of(fragment).get(UserInfoViewModel.class);
        requestViewModel = ViewModelProviders.of(fragment).get(FriendRequestViewModel.class);
    }

    private void bindViews(View root) {
        avatarView = root.findViewById(R.id.portraitImageView);
        nameView = root.findViewById(R.id.nameTextView);
        reasonView = root.findViewById(R.id.reasonTextView);
        acceptButton = root.findViewById(R.id.acceptButton);
        statusView = root.findViewById(R.id.acceptStatusTextView);
    }

    public final void bindClickListeners(View root) {
        root.findViewById(R.id.acceptButton).setOnClickListener(this::onAcceptClicked);
    }

    public final void onAcceptClicked(View v) {
        acceptRequest();
    }

    public void acceptRequest() {
        // The request is captured at click time because the holder may be rebound to another row
        // before the result arrives.
        FriendRequest accepted = request;
        requestViewModel.acceptRequest(accepted.target).observe(fragment, result -> {
            // Views are updated only while the holder still shows the clicked request. A failure
            // is reported in any case. A success for a row that has since been rebound only sets
            // that request's status to 1, so a later bind shows it as accepted. A null result is
            // passed on only when still bound, and handleResult then ignores it.
            if (accepted == request || (result != null && !result.isSuccess())) {
                handleResult(result);
            } else if (result != null) {
                accepted.status = 1;
            }
        });
    }

    public final void handleResult(StatusResult result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            request.status = 1;
            acceptButton.setVisibility(View.GONE);
        } else {
            // Code 43 toasts the message as it is, skipping the emptiness check that other codes
            // use before falling back to the accept_failed string.
            if (result.getCode() == 43) {
                UiUtils.INSTANCE.showToast(fragment.getActivity(), result.getMessage());
            } else if (StringUtil.isNotEmpty(result.getMessage())) {
                UiUtils.INSTANCE.showToast(fragment.getActivity(), result.getMessage());
            } else {
                UiUtils.INSTANCE.showToastRes(fragment.getActivity(), R.string.accept_failed);
            }
        }
    }

    public void bind(FriendRequest request) {
        this.request = request;

        // 优先拿到用户信息，实在拿不到才显示id
        UserInfo userInfo = userManager.getUserInfo(request.target, false);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.displayName)) {
            nameView.setText(userInfo.displayName);
        } else {
            // With no display name, the target id is shown in angle brackets, so target abc gives
            // "<abc>".
            nameView.setText("<" + request.target + ">");
        }

        // An empty reason clears the text, so a recycled row does not show another request's
        // reason.
        if (!TextUtils.isEmpty(request.reason)) {
            reasonView.setText(request.reason);
        } else {
            reasonView.setText("");
        }

        // Status 0 shows only the accept button, 1 shows only the accepted label, and any other
        // value shows only the generic status text.
        switch (request.status) {
            case 0:
                acceptButton.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;
            case 1:
                acceptButton.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.request_accepted);
                break;
            default:
                acceptButton.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.request_status_other);
                break;
        }

        // Without user info the avatar is not loaded, so the recycled view shows the placeholder.
        if (userInfo != null) {
            Glide.with(fragment)
                    .load(userInfo.portrait)
                    .apply(new RequestOptions()
                        .placeholder(R.drawable.avatar_placeholder)
                        .circleCrop())
                    .into(avatarView);
        } else {
            // Clearing cancels any load still pending for this view, so an earlier row's avatar
            // cannot finish later and replace the placeholder.
            Glide.with(fragment).clear(avatarView);
            avatarView.setImageResource(R.drawable.avatar_placeholder);
        }
    }
}
