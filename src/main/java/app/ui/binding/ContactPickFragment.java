/*
 * Shows the friend list either as a picker or as a browsable list, chosen by the "pick",
 * "fromForward" and "filterUserList" arguments read in onCreate. Friends arrive from the
 * fragment-scoped FriendRequestViewModel's LiveData. applyContacts drops filtered uids from each
 * list, caches it in contacts, lets the activity-scoped PickConversationViewModel mark checked
 * users, then hands it to the adapter. In pick mode a tap returns the user through a PickCallback
 * or as an activity result; otherwise it opens the user's profile. In forward mode the adapter
 * becomes checkable and re-marks the cached contacts whenever the shared conversation list
 * changes. initAdapterConfig reads the flags and the view model that onCreate sets.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.contact.newfriend.FriendRequestListActivity;
import com.ixlatro.base.kit.group.GroupListActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixlatro.base.kit.widget.QuickIndexBar;
import com.valrenex.chatim.model.ChannelInfo;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

// 选择联系人
public class ContactPickFragment extends ContactListFragment implements QuickIndexBar.OnIndexListener {

    /**
     * When true, a tap returns the user instead of opening a profile, header taps are ignored, and
     * initAdapterConfig skips its first pair of section registrations.
     */
    public boolean pickMode = false;
    /**
     * Scoped to the hosting activity, so every fragment in that activity shares the same
     * conversation and check state.
     */
    public PickConversationViewModel conversationViewModel;
    public boolean fromForward = false;
    /**
     * The last filtered friend list, kept so the conversation observer can re-apply check marks
     * and push it to the adapter again.
     */
    public List<UserItemData> contacts = new ArrayList<>();
    public FriendRequestViewModel userViewModel;
    public PickCallback pickCallback;
    /**
     * Uids to hide from the list; stays null when the argument is absent, and then applyContacts
     * filters nothing.
     */
    public List<String> filterUserList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful REQUEST_CHANNEL_INFO result is passed on as this activity's own result
        // under the same "channelInfo" key, and the activity finishes; every other result goes to
        // the superclass.
        if (requestCode == REQUEST_CHANNEL_INFO && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("channelInfo", (Parcelable) (ChannelInfo) data.getParcelableExtra("channelInfo"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pickMode = bundle.getBoolean("pick", false);
            filterUserList = bundle.getStringArrayList("filterUserList");
            fromForward = bundle.getBoolean("fromForward", false);
        }
        conversationViewModel = new ViewModelProvider(getActivity()).get(PickConversationViewModel.class);
        userViewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the adapter holds no user list, so a resume after the friends have been
        // set does not fetch them again.
        if (adapter.getUsers() == null) {
            userViewModel.loadFriends();
            userViewModel.loadNewFriends();
        }
    }

    @Override
    public void onContactClick(UserItemData item) {
        // 直接返回选中的好友信息
        if (pickMode) {
            // A registered callback takes precedence: its boolean return is ignored and the
            // activity stays open. Without one, the user goes back as the "userInfo" extra and the
            // activity finishes.
            if (pickCallback != null) {
                pickCallback.shouldPickUser(item.getUserInfo());
            } else {
                Intent intent = new Intent();
                intent.putExtra("userInfo", (Parcelable) item.getUserInfo());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("userInfo", (Parcelable) item.getUserInfo());

            startActivity(intent);
        }
    }

    @Override
    public void onSectionBind(SectionItem header) {
        // Checked before the pick-mode return, so in forward mode binding a group header reports
        // onPickDone even when pickMode is set.
        if (fromForward && header instanceof GroupSection) {
            if (pickCallback != null) {
                pickCallback.onPickDone();
            }
        }
        if (pickMode) {
            // 选择模式下，不允许点击header
            return;
        }
        if (header instanceof NewFriendSection) {
            openNewFriends();
        } else if (header instanceof GroupSection) {
            openGroupList();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Each new friend list rebuilds the index first and then goes through applyContacts for
        // filtering and check marks.
        userViewModel.getFriends().observe(this, userInfos -> {
            refreshIndex();
            applyContacts(userInfos);
        });


        if (fromForward) {
            adapter.setCheckable(true);
            conversationViewModel.getConversations().observe(getViewLifecycleOwner(), new Observer<List<Conversation>>() {
                @Override
                public void onChanged(List<Conversation> conversations) {
                    // Called on every conversation change so check marks follow the current
                    // selection, then the cached contacts are redrawn.
                    conversationViewModel.markUsersChecked(contacts);
                    if (contacts != null) {
                        adapter.setUsers(contacts);
                    }
                }
            });

            conversationViewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Each loading value goes straight to adapter.setChecked.
                    adapter.setChecked(aBoolean);
                }
            });
        }
    }

    // 应用过滤联系人
    private void applyContacts(List<UserItemData> friends) {
        if (filterUserList != null && friends != null) {
            // Removes entries in place from the list the LiveData delivered. For example, filter
            // ["u1"] and friends u1, u2 leave only u2.
            friends.removeIf(this::isFilteredUser);
        }
        contacts = friends;
        conversationViewModel.markUsersChecked(friends);
        adapter.setUsers(friends);
    }


    public final boolean isFilteredUser(UserItemData userInfo) {
        // Relies on filterUserList being non-null; applyContacts checks that before using it as
        // the predicate.
        return filterUserList.contains(userInfo.getUserInfo().uid);
    }

    // 跳转到新好友
    public final void openNewFriends() {
        // Replaces header 0 with a zero count so the badge clears before the request list opens.
        CountSectionBinder header = new CountSectionBinder(0);
        adapter.updateHeader(0, header);
        Intent intent = new Intent(getActivity(), FriendRequestListActivity.class);
        startActivity(intent);
    }

    // 群聊列表
    public final void openGroupList() {
        Intent intent = new Intent(getActivity(), GroupListActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        addItemType(CountHolder.class, ResourcesKit.Layout.contact_count_item, new UnequalItem());
    }

    @Override
    public void initAdapterConfig() {
        if (!pickMode) {
            // The new-friend badge starts from the count userViewModel holds when the adapter is
            // configured.
            addSectionType(NewFriendSection.class, ResourcesKit.Layout.contact_new_friend_section, new CountSectionBinder(userViewModel.getNewFriendCount()));
            addSectionType(GroupSection.class, ResourcesKit.Layout.contact_group_section, new GroupSectionBinder());
        }
        if (fromForward) {
            // Registers the group section in forward mode even when pick mode skipped it above, so
            // binding it can reach onPickDone.
            addSectionType(GroupSection.class, ResourcesKit.Layout.contact_group_section, new GroupSectionBinder());
        }
    }

    public void setPickCallback(PickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    public static final int REQUEST_CHANNEL_INFO = 100;

    /**
     * Lets a host receive picks directly instead of through an activity result; onPickDone is
     * called from onSectionBind in forward mode.
     */
    public interface PickCallback {
        boolean shouldPickUser(UserInfo userInfo);

        void onPickDone();
    }
}
