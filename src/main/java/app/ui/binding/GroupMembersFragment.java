/*
 * Shows one group's members in a vertical list and lets the user remove members, open a member's
 * profile and open the add-member screen. onCreate registers the result launcher and reads the
 * group from the fragment arguments, finishing the host activity when none is present.
 * onViewCreated then builds the list and starts observing GroupViewModel, whose member LiveData
 * feeds updateList. Removals report back through onRemoveResult, and an add-member result with
 * code 2 triggers a reload. The member list comes from the activity-scoped view model, while the
 * manager list is observed on a separate fragment-scoped instance.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.group.AddGroupMemberActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.GroupMember;
import com.valrenex.chatim.model.GroupMemberData;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMembersFragment extends BaseFragment implements GroupMemberListAdapter.Callback {
    /**
     * Read from the arguments in onCreate; null here makes onViewCreated and showMemberInfo return
     * early.
     */
    public GroupInfo groupInfo;
    /**
     * Created in onViewCreated, so any method that touches it must run after the view exists.
     */
    public GroupMemberListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * fragment is started.
     */
    public ActivityResultLauncher<Intent> launcher;

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);

    }

    /**
     * The delivered list is ignored; any manager-list change simply reloads the members.
     */
    private void onMembersUpdated(List<GroupMemberData> members) {
        loadMembers();
    }

    /**
     * Each call attaches another observer, bound to this fragment's lifecycle, to the
     * activity-scoped view model's member data for this group.
     */
    private void loadMembers() {
        ViewModelProviders.of(getActivity())
                .get(GroupViewModel.class)
                .getMembers(groupInfo.target)
                .observe(this, this::updateList);
    }

    /**
     * Stores the group under the "groupInfo" key that onCreate reads back.
     */
    public static GroupMembersFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        GroupMembersFragment fragment = new GroupMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the launcher before anything else, then loads the group; with no group the host
     * activity is asked to finish.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLauncher();
        groupInfo = getArguments().getParcelable("groupInfo");
        if (groupInfo == null) {
            getActivity().finish();
        }
    }

    /**
     * Removes a single member and shows a success or failure toast through onRemoveResult.
     */
    @Override
    public void removeMember(GroupMemberData memberData) {
        GroupViewModel groupViewModel = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        List<String> result = new ArrayList<>();
        // The list holds just this member's uid, taken from the object returned by getGroupInfo.
        result.add(memberData.getGroupInfo().uid);
        // The captured memberData is passed on so that a successful result can drop exactly that
        // row from the adapter.
        groupViewModel
                .removeMembers(
                        groupInfo,
                        result,
                        null,
                        Collections.singletonList(0))
                .observe(this, b -> onRemoveResult(memberData, b));
    }

    /**
     * Opens UserInfoActivity for a member, but only when the current user belongs to the group; in
     * a group whose privateChat is 1, only the owner or a manager may open it.
     */
    @Override
    public void showMemberInfo(GroupMemberData memberData) {
        if (groupInfo == null)
            return;

        // Looks up the current user's own membership, which decides both whether to continue and
        // the permission check below.
        GroupMember me = ChatManager.getInstance().getGroupMember(groupInfo.target, ChatManager.getInstance().getUserId());
        if (me == null)
            return;

        // For example, privateChat 1 with a plain member gives the onlyOwnerOrManager toast and no
        // screen; any other privateChat value skips the check.
        if (groupInfo != null && groupInfo.privateChat == 1) {
            if (me != null &&
                    (me.type == GroupMember.GroupMemberType.Owner
                            || me.type == GroupMember.GroupMemberType.Manager)) {
                // OK
            } else {
                Toast.makeText(
                        getActivity(),
                        AppSdk.getStringRes(R.string.onlyOwnerOrManager),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        UserInfo userInfo = memberData.getGroupInfo();
        // With no user attached to the row, it falls back to the info fetched for the current
        // user's own memberId and groupId.
        if (userInfo == null) {
            userInfo = ChatManager.getInstance().getUserInfo(me.memberId, me.groupId, false);
        }
        // Sends the user, the group id, and "boolean_key" set to true as extras.
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", (Parcelable) userInfo);
        intent.putExtra("groupId", groupInfo.target);
        intent.putExtra("boolean_key", true);
        startActivity(intent);
    }

    /**
     * Sets up the list, the spacing and divider, the observers and the optional invite header, in
     * that order, after the base view setup.
     */
    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (groupInfo == null) {
            return;
        }

        initRecyclerView(rootView);
        adapter = new GroupMemberListAdapter(groupInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // One spacing value from the itemSpacing dimension is used both horizontally and
        // vertically, with the divider drawable loaded from a color resource.
        ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration();
        int itemSpacing = getResources().getDimensionPixelOffset(R.dimen.itemSpacing);

        spacingDecoration.setDivider(ContextCompat.getDrawable(rootView.getContext(), R.color.divider));
        spacingDecoration.setHorizontalSpacing(itemSpacing);
        spacingDecoration.setVerticalSpacing(itemSpacing);
        recyclerView.addItemDecoration(spacingDecoration);
        adapter.setCallback(this);

        // Watches the manager list on a fragment-scoped view model so that manager changes refresh
        // the member list.
        ViewModelProviders
                .of(this)
                .get(GroupViewModel.class).getManagerList()
                .observe(GroupMembersFragment.this, this::onMembersUpdated);

        loadMembers();

        GroupMember me = ChatManager
                .getInstance()
                .getGroupMember(groupInfo.target, ChatManager.getInstance().getUserId());
        // joinType 0 or 1 shows the invite header to everyone, and 2 only to an owner or manager;
        // any other value shows none.
        if (groupInfo.joinType == 0) {
            showInviteHeader();
        } else if (groupInfo.joinType == 1) {
            showInviteHeader();
        } else if (groupInfo.joinType == 2) {
            // is owner or manager
            if (me != null &&
                    (me.type == GroupMember.GroupMemberType.Owner
                            || me.type == GroupMember.GroupMemberType.Manager)) {
                showInviteHeader();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmentGroupMembers;
    }

    /**
     * Adds a header showing the member count from groupInfo, which opens the add-member screen
     * when tapped; each call adds one more header.
     */
    public void showInviteHeader() {
        SearchHeaderBinding binding = SearchHeaderBinding.inflate(getLayoutInflater());
        binding.titleView.setText(String.format(
                binding.getRoot().getResources().getString(R.string.membersCountFormat),
                groupInfo.memberCount
        ));

        binding.headerLayout.setOnClickListener(this::onInviteClick);
        adapter.addHeaderView(binding.getRoot());
        adapter.notifyDataChanged();
    }

    public final void onInviteClick(View view) {
        openAddMember();
    }

    /**
     * Shows the content view and replaces the adapter's data with the observed list.
     */
    public final void updateList(List<GroupMemberData> items) {
        showContent();
        adapter.setData(items);
        // Both checks use equals, so a member whose fields change counts as a different item
        // rather than an in-place update.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<GroupMemberData>() {
            @Override
            public boolean areItemsTheSame(
                    @NonNull GroupMemberData oldItem,
                    @NonNull GroupMemberData newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(
                    @NonNull GroupMemberData oldItem,
                    @NonNull GroupMemberData newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    /**
     * On success the row is removed locally, with no reload from the view model; the result is
     * unboxed, so it must be non-null.
     */
    public final void onRemoveResult(GroupMemberData memberData, Boolean result) {
        if (result) {
            adapter.removeItem(memberData);
            Toast.makeText(
                    getContext(),
                    getString(R.string.removeMemberSuccess),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    getContext(),
                    getString(R.string.removeMemberFailed),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only result code 2 reloads; for example RESULT_OK (-1) and RESULT_CANCELED (0) leave the
     * list unchanged.
     */
    public final void onAddMembersResult(ActivityResult result) {
        if (result.getResultCode() == 2) {
            loadMembers();
        }
    }

    /**
     * Launches through the registered launcher so that its result reaches onAddMembersResult.
     */
    public void openAddMember() {
        Intent intent =
                new Intent(getContext(), AddGroupMemberActivity.class);
        intent.putExtra("groupInfo", (Parcelable) groupInfo);
        launcher.launch(intent);
    }

    public void refresh() {
        loadMembers();
    }

    public void registerLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onAddMembersResult);
    }
}
