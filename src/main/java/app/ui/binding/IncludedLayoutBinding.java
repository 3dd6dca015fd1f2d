/*
 * Binds an app bar layout whose root is an AppBarLayout holding a toolbar, a title view and a
 * subtitle view. The inflate methods create the view tree and hand it to bind, which looks up the
 * three children by id and throws if any is absent. The resulting object only keeps references to
 * those views and holds no other state.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import com.ixlatro.base.kit.ResourcesKit;

public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Holds the same view as appBarLayout, since bind passes the root for both.
     */
    @NonNull
    public final AppBarLayout rootAppBarLayout;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public IncludedLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootAppBarLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootAppBarLayout;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout parameters.
        // Attaching happens separately below, and only when attachToParent is true.
        View root = inflater.inflate(ResourcesKit.Layout.LAYOUT_VIEW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        // The root must itself be the AppBarLayout; any other view type fails this cast.
        AppBarLayout appBarLayout = (AppBarLayout)rootView;
        // id always holds the id of the last lookup attempted. When a lookup returns null, the
        // exception below therefore names that first missing view.
        int id = ResourcesKit.ViewIds.TOOLBAR;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ResourcesKit.ViewIds.TITLE;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourcesKit.ViewIds.SUBTITLE;
                AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    return new IncludedLayoutBinding(appBarLayout, appBarLayout, toolbar, titleView, subtitleView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
