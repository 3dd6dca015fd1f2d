/*
 * Drives the home contacts tab: the friend list with new-friend and group headers, a favorites
 * list, and a company code and name banner. View models are created in onCreate, three per
 * fragment and one per activity, and onViewCreated ties every observer to the view lifecycle.
 * Company data flows from the activity-scoped AppConfigInfoViewModel into BaseApplication storage.
 * refreshCompanyInfo then reads it back from there into the two TextViews, so the banner always
 * shows the stored value. Resume and setMenuVisibility(true) both trigger reloads of groups and
 * company info. Group data changes reload friends and groups.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.contact.SearchContactActivity;
import com.ixlatro.base.kit.contact.newfriend.FriendRequestListActivity;
import com.ixlatro.base.kit.contact.newfriend.SearchUserActivity;
import com.ixlatro.base.kit.group.GroupListActivity;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixlatro.base.kit.widget.QuickIndexBar;
import com.ixviria.qixunda.im.AppResources;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BasicContactListFragment implements QuickIndexBar.OnIndexListener {
    /**
     * Looked up in onViewCreated; refreshCompanyInfo writes the formatted code and the name into
     * them.
     */
    public TextView companyCodeView;
    public TextView companyNameView;
    public FriendRequestViewModel userViewModel;
    public FriendRequestLiveData groupViewModel;
    public AppConfigInfoViewModel companyViewModel;
    public ActivityViewModel activityViewModel;
    /**
     * Starts empty; any uid added here is dropped from the favorites list in onFilteredContacts.
     */
    public List<String> filterUserIds = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(FriendRequestLiveData.class);
        // Activity scope, so the unread count and refresh state are shared with the hosting
        // activity.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ActivityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows view creation, so the company TextViews are already bound here.
        refreshCompanyInfo();
        if (isVisible()) {
            refreshCompanyInfoIfVisible();
        }

        //从导航到联系人tab，刷新一次通讯录列表
        if (adapter.getUsers() == null) {
            userViewModel.loadFriends();
            userViewModel.loadNewFriends();
        }
        if (userViewModel != null) {
            userViewModel.loadGroups();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // On becoming visible, refreshes activity data and groups. The push token syncs only when
        // the network is available. The null checks cover calls that arrive before onCreate has
        // created the view models. refreshCompanyInfo itself returns early while the fragment is
        // not added.
        if (menuVisible) {
            if (activityViewModel != null) {
                activityViewModel.refresh();
            }
            if (userViewModel != null) {
                userViewModel.loadGroups();
            }
            if (NetworkUtil.isNetworkAvailable()) {
                AppSdkManager.INSTANCE.syncPushToken();
            }
            refreshCompanyInfoIfVisible();
        }
    }

    @Override
    public void onSectionBind(SectionItem header) {
        // Header taps open the request list, which also clears the badge, or the group list.
        if (header instanceof NewFriendSection) {
            openNewFriendsFromHome();
        } else if (header instanceof GroupSection) {
            openGroupListFromHome();
        }
    }

    @Override
    public void onContactClick(UserItemData item) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", (Parcelable) item.getUserInfo());

        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        companyCodeView = view.findViewById(AppResources.Id.company_code_text);
        companyNameView = view.findViewById(AppResources.Id.company_name_text);
        view.findViewById(AppResources.Id.company_info_entry).setOnClickListener(this::onCompanyInfoClick);
        view.findViewById(AppResources.Id.search_contact_entry).setOnClickListener(this::onSearchContactClick);
        view.findViewById(AppResources.Id.search_user_entry).setOnClickListener(this::onSearchUserClick);
        // Observers are tied to the view lifecycle and are removed with the view.
        userViewModel.getFriends().observe(getViewLifecycleOwner(), this::onContactsChanged);
        groupViewModel.groupData().observe(getViewLifecycleOwner(), this::onGroupDataChanged);
        activityViewModel.newFriendCountData().observe(getViewLifecycleOwner(),this::updateNewFriendBadge);
        // Feeds the favorites section after removing uids in filterUserIds.
        userViewModel.filteredContactsData().observe(getViewLifecycleOwner(), this::onFilteredContacts);

        FragmentActivity activity = getActivity();
        // companyViewModel is created only for a valid activity and otherwise stays null, so
        // company changes are then not observed.
        if (AppSdk.isActivityValid(activity)) {
            companyViewModel = new ViewModelProvider(activity).get(AppConfigInfoViewModel.class);
            companyViewModel.getCompanyServerInfo().observe(getViewLifecycleOwner(), this::onCompanyChanged);
        }
    }

    @Override
    public int getDefaultLayoutResId() {
        return AppResources.Layout.fragment_contacts_home;
    }


    @Override
    public void initData() {
        addItemType(CountHolder.class, AppResources.Layout.contact_count_item, new UnequalItem());
    }

    @Override
    public void initAdapterConfig() {
        // The badge starts from the activity's unread count, and later counts arrive through
        // updateNewFriendBadge; activityViewModel must already exist from onCreate.
        addSectionType(NewFriendSection.class, AppResources.Layout.contact_new_friend_section, new CountSectionBinder(activityViewModel.getUnreadCount()));
        addSectionType(GroupSection.class, AppResources.Layout.contact_group_section, new GroupSectionBinder());
    }

    private void onCompanyInfoClick(View view) {
        // Opens the company info screen for a result under request code 6688.
        ActivityNavigator.openForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    private void onSearchContactClick(View view) {
        ActivityNavigator.open(getActivity(), SearchContactActivity.class);
    }

    private void onSearchUserClick(View view) {
        ActivityNavigator.open(getActivity(), SearchUserActivity.class);
    }

    public final void onContactsChanged(List<UserItemData> userInfos) {
        refreshIndex();
        adapter.setUsers(userInfos);
    }

    private void onGroupDataChanged(List<GroupItem> groupItems) {
        // Any group change reloads friends as well as groups.
        userViewModel.loadFriends();
        userViewModel.loadGroups();
    }

    private void refreshCompanyInfoIfVisible() {
        refreshCompanyInfo();
    }

    private void refreshCompanyInfo() {
        FragmentActivity activity = getActivity();
        // Returns early before attachment, because getString and the views need an attached
        // fragment.
        if (activity == null || !isAdded()) {
            return;
        }
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // With no stored info the code is formatted with an empty string, so the label text still
        // shows.
        companyCodeView.setText(getString(AppResources.StringRes.company_code_format,
                companyServerInfo != null ? companyServerInfo.companyCode : ""));
        // The name row is hidden with GONE when there is no name, so it takes no space.
        if (companyServerInfo != null && !TextUtils.isEmpty(companyServerInfo.companyName)) {
            companyNameView.setText(getString(AppResources.StringRes.company_name_format, companyServerInfo.companyName));
            companyNameView.setVisibility(View.VISIBLE);
        } else {
            companyNameView.setVisibility(View.GONE);
        }
    }

    public final void updateNewFriendBadge(Integer unread) {
        // Replaces header 0 with a new binder holding the count; skipped while detached or before
        // the adapter exists.
        if (isAdded() && adapter != null) {
            CountSectionBinder header = new CountSectionBinder(unread);
            adapter.updateHeader(0, header);
        }
    }

    public final boolean isFilteredUser(UserItemData userInfo) {
        return filterUserIds.contains(userInfo.getUserInfo().uid);
    }

    public final void onFilteredContacts(List<UserItemData> items) {
        if (filterUserIds != null && items != null) {
            // Removes entries in place from the delivered list before it becomes the favorites
            // list.
            items.removeIf(this::isFilteredUser);
        }
        adapter.setFavoriteUsers(items);
    }

    public final void onCompanyChanged(CompanyServerInfo companyServerInfo) {
        // Only info with a non-empty companyCode is saved. The banner is refreshed either way from
        // storage, so an update without a code leaves the earlier stored values showing.
        if (companyServerInfo != null && StringUtil.isNotEmpty(companyServerInfo.companyCode)) {
            BaseApplication.getInstance().saveCompanyServerInfo(companyServerInfo);
        }
        refreshCompanyInfo();
    }

    // 跳转到新好友
    private void openNewFriendsFromHome() {
        // Zeroes the badge in header 0 before the request list opens.
        CountSectionBinder header = new CountSectionBinder(0);
        adapter.updateHeader(0, header);
        Intent intent = new Intent(getActivity(), FriendRequestListActivity.class);
        startActivity(intent);
    }

    // 群聊列表
    private void openGroupListFromHome() {
        Intent intent = new Intent(getActivity(), GroupListActivity.class);
        startActivity(intent);
    }
}
