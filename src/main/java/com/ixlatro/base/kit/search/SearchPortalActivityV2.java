/*
 * Builds a search screen: one combined page that searches users, groups, messages and files
 * together, and one page per category, each a SearchPageFragment inside a ViewPager with a
 * MagicIndicator tab strip. initData builds the pages and tabs, then applies any keyword from the
 * intent. Every query change reaches onQueryChanged, which hands the text to every page. The
 * combined page gets the header-and-footer providers from initSearchProviders, and page i (i ≥ 1)
 * gets only tab provider i−1. The titles, searchPages and tabProviders lists are kept
 * index-aligned, and the adapter, the indicator and the "more" links all depend on that.
 */
package com.ixlatro.base.kit.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlatro.base.kit.BaseActivity;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.SearchView;
import com.ixlatro.base.kit.widget.ViewPagerFixed;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.ui.binding.KeyboardHelper;
import app.ui.binding.ItemProvider;
import app.ui.binding.FileSearchProvider;
import app.ui.binding.SearchPageFragment;
import app.ui.binding.ImageTransformUtils;
import app.ui.binding.OnTabSelectedListener;
import app.ui.binding.GroupSearchProvider;
import app.ui.binding.ObservableAdapterBase;
import app.ui.binding.UserSearchProvider;
import app.ui.binding.MessageSearchProvider;

public class SearchPortalActivityV2 extends BaseActivity implements ViewPager.OnPageChangeListener {

    public SearchView searchView;
    public ViewPagerFixed viewPager;
    public MagicIndicator magicIndicator;

    /**
     * Index 0 is the combined page and indexes 1 to 4 are the category pages; the list holds the
     * same positions as titles.
     */
    public List<SearchPageFragment> searchPages = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Header-and-footer providers for the combined page only, filled by initSearchProviders. They
     * are separate instances from tabProviders.
     */
    public List<ItemProvider> searchProviders = new ArrayList<>();

    /**
     * One provider per category tab, in title order but shifted by one, since the "All" title has
     * no provider of its own.
     */
    public List<ItemProvider> tabProviders = new ArrayList<>();

    /**
     * Used by the anonymous click listeners to move the pager from inside inner classes.
     */
    public static ViewPagerFixed getViewPager(SearchPortalActivityV2 activity) {
        return activity.viewPager;
    }

    /**
     * Returns the live titles list, not a copy, as a raw List.
     */
    public static List getTitles(SearchPortalActivityV2 activity) {
        return activity.titles;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.statusBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activityLayout;
    }

    @Override
    public void findViews() {
        // These views must be found before initListeners and initData run, because both use them
        // without null checks.
        searchView = findViewById(R.id.searchView);
        viewPager = findViewById(R.id.viewPager);
        magicIndicator = findViewById(R.id.magicIndicator);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.backButton)
                .setOnClickListener(this::onNavigationClick);
        // With five pages in total, a limit of 5 keeps every page loaded. That matters because
        // onQueryChanged searches in all pages at once, not only the visible one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        initSearchView();
        setupViewPagerAndTabs();

        // 处理外部传递的关键词
        String keyword = getIntent().getStringExtra("keyword");
        // The keyword is posted to a handler, so it is applied on a later turn rather than inline.
        // By then the pages and providers built just above already exist. An empty or missing
        // extra is ignored by applyKeyword.
        ChatManager.getInstance().getMainHandler().post(() -> applyKeyword(keyword));

        // 弹窗模式：不自动弹键盘
        if (isOverlayMode()) {
            searchView.clearFocus();
            enterOverlayMode();
        } else {
            // Outside overlay mode the keyboard is opened for the search field after a delay.
            KeyboardHelper.INSTANCE.showKeyboardDelayed(this, searchView.getEditText());
        }
    }

    /**
     * Returns false here, so initData always takes the keyboard branch. Being public and
     * non-final, it can be overridden together with enterOverlayMode.
     */
    public boolean isOverlayMode() {
        return false;
    }

    /** What a subclass in overlay mode does on entering it; this screen never is in overlay mode. */
    public void enterOverlayMode() {
    }

    private void initSearchView() {
        searchView.setBackground(R.drawable.searchBackground);
        // From here on, every text change in the search view goes to onQueryChanged, which reads
        // searchPages, so the pages must be built before a query can arrive.
        searchView.setOnQueryTextListener(this::onQueryChanged);
    }

    private void applyKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setQuery(keyword);
        }
    }

    private void onNavigationClick(View view) {
        // Routed through goBack so that a subclass overriding goBack also changes the back button.
        goBack();
    }


    /**
     * Each "more" link jumps to the tab whose page holds the same category, so the indexes 1 to 4
     * used here must match the order in initTabData. For example, the group provider's link
     * selects page 2, whose title is tabGroups and whose provider is tabProviders.get(1).
     */
    public final void initSearchProviders() {
        searchProviders.clear();
        UserSearchProvider userProvider = new UserSearchProvider();
        userProvider.setShowHeader(true);
        userProvider.setShowFooter(true);
        userProvider.setOnMoreClickListener(new OnTabSelectedListener() {
            @Override
            public void onSelected() {
                getViewPager(SearchPortalActivityV2.this).setCurrentItem(1);
            }
        });
        searchProviders.add(userProvider);
        GroupSearchProvider groupProvider = new GroupSearchProvider();
        groupProvider.setShowHeader(true);
        groupProvider.setShowFooter(true);
        groupProvider.setOnMoreClickListener(new OnTabSelectedListener() {
            @Override
            public void onSelected() {
                getViewPager(SearchPortalActivityV2.this).setCurrentItem(2);
            }
        });
        searchProviders.add(groupProvider);
        MessageSearchProvider messageProvider = new MessageSearchProvider(null);
        messageProvider.setShowHeader(true);
        messageProvider.setShowFooter(true);
        messageProvider.setOnMoreClickListener(new OnTabSelectedListener() {
            @Override
            public void onSelected() {
                getViewPager(SearchPortalActivityV2.this).setCurrentItem(3);
            }
        });
        searchProviders.add(messageProvider);
        FileSearchProvider fileProvider = new FileSearchProvider();
        fileProvider.setShowHeader(true);
        fileProvider.setShowFooter(true);
        fileProvider.setOnMoreClickListener(new OnTabSelectedListener() {
            @Override
            public void onSelected() {
                getViewPager(SearchPortalActivityV2.this).setCurrentItem(4);
            }
        });
        searchProviders.add(fileProvider);
    }

    /**
     * 设置ViewPager和MagicIndicator
     */
    public void setupViewPagerAndTabs() {
        // 初始化Provider
        initTabData();
        // 创建Fragment列表
        searchPages.clear();
        // 搜索页 - 整体搜索
        SearchPageFragment searchFragment = new SearchPageFragment();
        searchPages.add(searchFragment);
        // 初始化Tab Fragments
        for (ItemProvider provider : tabProviders) {
            SearchPageFragment fragment = new SearchPageFragment();
            searchPages.add(fragment);
        }

        // The adapter holds this same list object, so its instantiateItem can swap restored
        // fragments into searchPages.
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), searchPages);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new ObservableAdapterBase() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not searchPages; both have five entries because
                // initTabData adds one title per page.
                return titles.size();
            }

            @Override
            public IPagerIndicator createHolder(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(ImageTransformUtils.dp2px(context, 4));
                indicator.setLineWidth(ImageTransformUtils.dp2px(context, 24));
                indicator.setRoundRadius(ImageTransformUtils.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.indicatorColor));
                return indicator;
            }

            @Override
            public IPagerTitleView createView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The index passed here is the tab's position, so the click below selects the page
                // with the same index.
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setPadding(0, 0, 0, 0);
                commonPagerTitleView.setTextSize(1, 14);
                commonPagerTitleView.setNormalColor(getColor(R.color.tabNormalColor));
                commonPagerTitleView.setSelectedColor(getColor(R.color.tabSelectedColor));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewPager(SearchPortalActivityV2.this).setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }
        });
        // Adjust mode spreads the five tabs over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll and selection, so the page-change
        // callbacks below need no code for that.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Clears and refills titles and tabProviders together, so calling it again does not duplicate
     * tabs. Five titles are added against four providers, leaving title i paired with provider
     * i−1. It ends by rebuilding the combined page's providers.
     */
    public final void initTabData() {
        titles.clear();
        tabProviders.clear();
        // 初始化Tab标题和Provider
        titles.add(getString(R.string.tabAll));
        UserSearchProvider userProvider = new UserSearchProvider();
        tabProviders.add(userProvider);

        titles.add(getString(R.string.tabUsers));
        GroupSearchProvider groupProvider = new GroupSearchProvider();
        tabProviders.add(groupProvider);

        titles.add(getString(R.string.tabGroups));
        MessageSearchProvider messageProvider = new MessageSearchProvider(null);
        tabProviders.add(messageProvider);

        titles.add(getString(R.string.tabMessages));
        FileSearchProvider fileProvider = new FileSearchProvider();
        tabProviders.add(fileProvider);

        titles.add(getString(R.string.tabFiles));

        initSearchProviders();
    }

    public void goBack() {
        // Uses the activity's standard back handling.
        onBackPressed();
    }

    /**
     * 搜索文本变化回调
     */
    public void onQueryChanged(String text) {
        // 更新搜索页
        SearchPageFragment fragment = searchPages.get(0);
        if (!TextUtils.isEmpty(text)) {
            //搜索整体
            fragment.search(text, searchProviders);

        } else {
            fragment.clearSearch();
        }

        // Each category page gets a fresh one-element list with its own provider. For example, i =
        // 3 searches only tabProviders.get(2), the message provider, on the tabMessages page.
        for (int i = 1; i < searchPages.size(); i++) {
            SearchPageFragment fragment1 = searchPages.get(i);
            List<ItemProvider> itemProviders = new ArrayList<>();
            itemProviders.add(tabProviders.get(i - 1));
            if (!TextUtils.isEmpty(text)) {
                //搜索tab
                fragment1.search(text, itemProviders);
            } else {
                fragment1.clearSearch();
            }
        }
    }

    /**
     * Inner, non-static class, because getPageTitle reads the activity's titles list.
     */
    public class SearchPagerAdapter extends FragmentPagerAdapter {
        public List<SearchPageFragment> pages;
        public SearchPagerAdapter(FragmentManager fm, List<SearchPageFragment> list) {
            super(fm);
            pages = list;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fragment restored by the FragmentManager replaces the list entry, so the list
            // always holds the fragments the pager shows.
            SearchPageFragment fragment = (SearchPageFragment) super.instantiateItem(container, position);
            pages.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return pages != null ? pages.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer list, so a position past its end fails even if pages is
            // longer.
            return titles.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returns null, so the pager keeps no adapter state of its own across saves.
            return null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
