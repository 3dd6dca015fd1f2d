/*
 * Binds the contact_search layout to typed fields: a FrameLayout root with a header, empty-state
 * text, a content area holding a user list and a QuickIndexBar, a search field, an empty container
 * and a result list. The view set, lookup order and error handling match ContactIndexBinding; only
 * the inflated layout differs. inflate creates the tree and bind resolves each child by ID. The
 * first absent child aborts binding with a NullPointerException naming it. searchContainer is
 * filled from the root view itself, so it and rootLayout share one object.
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

public final class ContactSearchBinding implements ViewBinding {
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
     * Assigned the root view in bind rather than found by ID, so it is the same FrameLayout as
     * rootLayout.
     */
    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Uses the recycler_view ID; userList is the separate user_list view.
     */
    @NonNull
    public final RecyclerView resultList;

    /**
     * Parameter order mirrors bind's lookup order; bind passes the root view as both the first and
     * the seventh argument.
     */
    public ContactSearchBinding(@NonNull FrameLayout rootLayout1, @NonNull LinearLayout headerLayout,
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
    public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the views with no parent and leaves them detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the layout's own root. Attaching happens by
        // hand afterwards, so attach true requires a non-null parent.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.contact_search, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactSearchBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it identifies the child that was not
        // found.
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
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

            // No lookup is needed since this is the root; a non-FrameLayout root fails the cast
            // with ClassCastException.
            FrameLayout searchContainer = (FrameLayout) rootView;

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.search_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // A layout missing only this view ends with id equal to empty_container, and that name
            // appears in the exception.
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

            // Only reached once all eight lookups have found a view.
            return new ContactSearchBinding((FrameLayout) rootView, headerLayout, emptyText,
                    contentLayout, userList, indexBar, searchContainer, searchInput, emptyContainer,
                    resultList);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
