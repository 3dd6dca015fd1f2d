/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager, giving callers typed access to
 * both. Each inflate overload ends in bind. bind looks up the tab layout and then the pager in
 * that order, and a missing view breaks out of the labeled block. The throw after the block
 * reports the last id tried.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlatro.base.kit.ResourcesKit;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
                           @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is never told to attach; parent only lends layout parameters, and attaching
        // happens below when attachToRoot is set.
        View root = inflater.inflate(ResourcesKit.Layout.layoutTabPager, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a failed lookup can name it
        int id;
        missingId:
        {
            id = ResourcesKit.ViewIds.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                // Breaking here skips the pager lookup, so id keeps the tab layout id for the
                // error below.
                break missingId;
            }

            id = ResourcesKit.ViewIds.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                // By this point id holds the pager id, so the message names the pager rather than
                // the tab layout.
                break missingId;
            }

            // The root has to be a LinearLayout for this cast to succeed.
            return new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Reached only through a break, so id is whichever lookup failed, turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
