/*
 * Binds the contact_index layout, a FrameLayout root holding a header, an empty-state text, a
 * content area with a user list and a QuickIndexBar, a search field, an empty container and a
 * result list. inflate builds the tree and hands its root to bind. bind finds the children one at
 * a time by ID, stops at the first absent one and throws with its resource name. The root view
 * fills both rootLayout and searchContainer, so when built by bind those two fields refer to the
 * same FrameLayout. Every field is final; nothing here changes the views after binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.widget.QuickIndexBar;

public final class ContactIndexBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final QuickIndexBar indexBar;

    /**
     * Not looked up by ID: bind assigns the root view itself, so this is the same object as
     * rootLayout.
     */
    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Found under the recycler_view ID, separate from userList, which uses user_list.
     */
    @NonNull
    public final RecyclerView resultList;

    /**
     * Arguments follow the order in which bind finds the views; when built by bind, the first and
     * seventh are the same root view.
     */
    public ContactIndexBinding(@NonNull FrameLayout rootLayout1, @NonNull LinearLayout headerLayout,
                               @NonNull TextView emptyText, @NonNull LinearLayout contentLayout1,
                               @NonNull RecyclerView userList1, @NonNull QuickIndexBar indexBar,
                               @NonNull FrameLayout searchContainer1, @NonNull EditText searchInput,
                               @NonNull FrameLayout emptyContainer, @NonNull RecyclerView resultList) {
        this.rootLayout = rootLayout1;
        this.headerLayout = headerLayout;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout1;
        this.userList = userList1;
        this.indexBar = indexBar;
        this.searchContainer = searchContainer1;
        this.searchInput = searchInput;
        this.emptyContainer = emptyContainer;
        this.resultList = resultList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactIndexBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflater returns the layout root itself rather than the
        // parent. addView then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.contact_index, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactIndexBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the missing view.
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            // Lookups run in a fixed order, and only the first failure is ever reported.
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.user_list;
            RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.index_bar;
            QuickIndexBar indexBar = (QuickIndexBar) ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            // Taken from the root rather than searched for, so no null check is needed. The cast
            // throws ClassCastException if the root is not a FrameLayout.
            FrameLayout searchContainer = (FrameLayout) rootView;

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.empty_container;
            FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.recycler_view;
            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            // Reached only when all eight ID lookups have returned a view.
            return new ContactIndexBinding((FrameLayout) rootView, headerLayout, emptyText,
                    contentLayout, userList, indexBar, searchContainer, searchInput, emptyContainer,
                    resultList);
        }
        // For example, with every view present except empty_container, id equals
        // ViewIds.empty_container here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
