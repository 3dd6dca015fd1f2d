/*
 * Holds three tab fragments in a fixed array. A tab's index is also its pager page, its bottom
 * menu item id and its tabTitles entry. onCreate first swaps in fragments restored after a
 * recreation, then builds the menu and the pager. A menu pick moves the pager, and a page change
 * checks the item and sets the title through showTab. fetchConfigs then starts four config
 * requests through an activity-scoped view model and stores the results as they arrive.
 */
package com.ixviria.qxda.im.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixlatro.base.kit.conversation.ConversationActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.my.utils.ClearHistoryHelper;

import app.ui.binding.ApiConfig;
import app.ui.binding.AppConfigInfoViewModel;
import app.ui.binding.AppEnv;
import app.ui.binding.AudioConfig;
import app.ui.binding.BaseApplication;
import app.ui.binding.ChatTabsBinding;
import app.ui.binding.ConfigCache;
import app.ui.binding.HistoryConfigManager;

/**
 * The main screen: the conversations, contacts and mine tabs, paged and picked from the bottom
 * navigation, with the open tab's name as the title. On opening it fetches the company's server
 * info (which the tabs observe), the app config and the company's deleted-group and
 * history-message configs, and has ClearHistoryHelper check its timed clear.
 */
public class MainActivity extends AppCompatActivity {
    public ChatTabsBinding binding;
    /**
     * This order fixes each tab's page index and must match tabTitles entry for entry.
     */
    public final Fragment[] tabs = {new app.ui.binding.ConversationListFragment(), new app.ui.binding.ContactsFragment(), new app.ui.binding.MineFragment()};
    public final int[] tabTitles = {R.string.main_tab_conversations, R.string.main_tab_contacts, R.string.main_tab_mine};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // after a recreation the pager shows the tabs the FragmentManager restored (under its tags): join those
        for (int i = 0; i < tabs.length; i++) {
            // This is the tag FragmentPagerAdapter gives the fragment at this view id and
            // position. Without the swap, tabs[0] would be a fresh fragment that is never shown,
            // and the listener below would land on it instead of the one on screen.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            if (restored != null) tabs[i] = restored;
        }
        // a conversation row's tap opens its chat
        ((app.ui.binding.ConversationListFragment) tabs[0]).setItemListener(info ->
                startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", (Parcelable) info.conversation)));
        binding = ChatTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Menu menu = binding.bottomNav.getMenu();
        // Item id and order both equal the page index, so the selection listener can pass
        // getItemId straight to setCurrentItem.
        for (int i = 0; i < tabs.length; i++) menu.add(Menu.NONE, i, i, tabTitles[i]);
        // Keeps all three pages alive beside the current one, so switching tabs does not tear down
        // and rebuild their views.
        binding.viewPager.setOffscreenPageLimit(tabs.length);
        // With this behavior only the current page is resumed, and the others are held at started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        binding.bottomNav.setOnItemSelectedListener(item -> {
            // No smooth scroll. If the page changes, onPageSelected then runs showTab, which
            // re-checks the same item.
            binding.viewPager.setCurrentItem(item.getItemId(), false);
            return true;
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // The pager does not report its initial page, so the first tab's check and title are set
        // by hand.
        showTab(0);
        fetchConfigs();
        ClearHistoryHelper.INSTANCE.scheduleTimingClear(this);
        app.core.LocaleHelper.followLanguage(this);
    }

    /**
     * The view model is the activity's, so the tabs that observe its company info get the answer.
     */
    public void fetchConfigs() {
        AppConfigInfoViewModel config = new ViewModelProvider(this).get(AppConfigInfoViewModel.class);
        // The observers are attached before the fetches start and are bound to this activity's
        // lifecycle. A null history config is skipped rather than saved.
        config.getConfigItemList().observe(this, ConfigCache::saveConfigItems);
        config.getHistoryMsgConfig().observe(this, info -> {
            if (info != null) HistoryConfigManager.INSTANCE.saveConfig(info);
        });
        // The company code comes from the application; the three requests after it build their
        // URLs from the common domain or the app server host.
        config.fetchCompanyServerInfo(BaseApplication.getInstance().getCompanyCode(), null, null, null);
        config.fetchAppConfigInfo(ApiConfig.getClientConfigUrl(AppEnv.getCommonDomain()), null, null, null);
        config.fetchDeletedGroupMessageList(ApiConfig.getDeletedGroupMessageListUrl(AudioConfig.appServerHost), null, null, null);
        config.fetchHistoryMessageConfigInfo(ApiConfig.getHistoryRetrieveUrl(AudioConfig.appServerHost), null, null, null);
    }

    public void showTab(int position) {
        // getItem(position) finds the right item because the items were added in page order.
        binding.bottomNav.getMenu().getItem(position).setChecked(true);
        binding.titleText.setText(tabTitles[position]);
    }

    /**
     * The conversations' more menu asks for the main page: back to the first tab.
     */
    public void handleMoreMenuAction() {
        // No smooth scroll. When the page changes, onPageSelected updates the checked item and the
        // title.
        binding.viewPager.setCurrentItem(0, false);
    }
}
