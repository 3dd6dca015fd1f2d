package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.widget.QuickIndexBar;

/**
 * Binds the views of the contact_index layout. Every field is a view found once in bind(), so a
 * binding is only built when all of them exist.
 */
public final class ContactIndexBinding implements LayoutBinding {
    @NeverNull
    public final FrameLayout rootLayout;

    @NeverNull
    public final LinearLayout headerLayout;

    @NeverNull
    public final TextView emptyText;

    @NeverNull
    public final LinearLayout contentLayout;

    @NeverNull
    public final RecyclerView userList;

    @NeverNull
    public final QuickIndexBar indexBar;

    /**
     * This is the same view as rootLayout: bind() passes the root itself here rather than looking
     * up a child.
     */
    @NeverNull
    public final FrameLayout searchContainer;

    @NeverNull
    public final EditText searchInput;

    @NeverNull
    public final FrameLayout emptyContainer;

    @NeverNull
    public final RecyclerView resultList;

    public ContactIndexBinding(@NeverNull FrameLayout rootLayout1, @NeverNull LinearLayout headerLayout,
                               @NeverNull TextView emptyText, @NeverNull LinearLayout contentLayout1,
                               @NeverNull RecyclerView userList1, @NeverNull QuickIndexBar indexBar,
                               @NeverNull FrameLayout searchContainer1, @NeverNull EditText searchInput,
                               @NeverNull FrameLayout emptyContainer, @NeverNull RecyclerView resultList) {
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
    @NeverNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NeverNull
    public static ContactIndexBinding inflate(@NeverNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ContactIndexBinding inflate(@NeverNull LayoutInflater inflater,
                                              @MaybeNull ViewGroup parent, boolean attach) {
        // Always inflates with attachToRoot false, then adds the view by hand. The returned view
        // is then the layout root, which bind() casts to FrameLayout.
        View root = inflater.inflate(com.ixlatro.base.kit.ResourcesKit.Layout.contact_index, parent, false);
        if (attach) {
            // When attach is true, parent must not be null, or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ContactIndexBinding bind(@NeverNull View rootView) {
        int id;
        // A missing child view breaks out to the error below, which reports its ID.
        missingId: {
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.empty_text;
            TextView emptyText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.user_list;
            RecyclerView userList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.index_bar;
            QuickIndexBar indexBar = (QuickIndexBar) ViewFinder.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            // Not looked up by ID. The root is reused, so there is no missing-ID check for this
            // field.
            FrameLayout searchContainer = (FrameLayout) rootView;

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.search_input;
            EditText searchInput = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.empty_container;
            FrameLayout emptyContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            // The result list is found under the recycler_view ID, not an ID named after the
            // field.
            id = com.ixlatro.base.kit.ResourcesKit.ViewIds.recycler_view;
            RecyclerView resultList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
            return new ContactIndexBinding((FrameLayout) rootView, headerLayout, emptyText,
                    contentLayout, userList, indexBar, searchContainer, searchInput, emptyContainer,
                    resultList);
        }
        // id still holds the last ID assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
