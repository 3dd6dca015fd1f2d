/*
 * Base fragment that shows contacts in a RecyclerView, with an optional letter index bar, an
 * overlay for the touched letter, and a loading dialog. When the view is created it binds the
 * views and builds the adapter through createAdapter. It then registers itself for contact and
 * section callbacks, runs the initAdapterConfig and initData hooks, and attaches the adapter with
 * a linear layout manager. Finally it builds the loading dialog. Index bar letters scroll the list
 * to the first matching contact, offset by the adapter's header rows.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.QuickIndexBar;

import java.util.List;

public abstract class ContactListFragment extends BaseFragment implements QuickIndexBar.OnLetterUpdateListener, SimpleContactAdapter.OnContactClickListener, SimpleContactAdapter.OnSectionClickListener, SimpleContactAdapter.OnSectionBindListener {

    public RecyclerView recyclerView;
    public QuickIndexBar indexBar;
    public TextView overlayText;
    public SimpleContactAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean indexBarVisible;
    /**
     * Created at the end of initRecyclerView, so it is null until the fragment's view has been
     * created.
     */
    public LoadingDialog header;

    private void bindViews(View view) {
        recyclerView = view.findViewById(  ResourcesKit.ViewIds.RECYCLER_VIEW);
        indexBar = view.findViewById(ResourcesKit.ViewIds.INDEX_BAR);
        overlayText = view.findViewById(ResourcesKit.ViewIds.OVERLAY_TEXT);
    }

    /**
     * The hooks see the adapter before it is attached to the list, so types added in
     * initAdapterConfig are registered before the adapter is set.
     */
    private void initRecyclerView(){
        adapter = createAdapter();
        adapter.setOnContactClickListener(this);
        adapter.setOnSectionClickListener(this);
        adapter.setOnSectionBindListener(this);

        initAdapterConfig();
        initData();

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        if (indexBarVisible) {
            indexBar.setVisibility(View.VISIBLE);
            indexBar.setOnLetterUpdateListener(this);
        } else {
            indexBar.setVisibility(View.GONE);
        }

        // Built last, after the list is wired. getString reads the fragment's resources, so this
        // step needs the fragment to be attached.
        header = new LoadingDialog();
        header.configure(0,
                ResourcesKit.Drawables.ICON_LOADING,
                ResourcesKit.Colors.PRIMARY_TEXT,
                getString(ResourcesKit.Strings.LOADING_MESSAGE),
                ResourcesKit.Drawables.LOADING_BACKGROUND,
                false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void onSectionClick(int position) {
    }

    @Override
    public void onContactClick(UserItemData item) {
    }

    /**
     * Also assigns the field. An override must return the adapter to use, because initRecyclerView
     * stores the returned value.
     */
    public SimpleContactAdapter createAdapter() {
        adapter = new SimpleContactAdapter(this);
        return adapter;
    }

    @Override
    public void onLetterUpdate(String letter) {
        // The overlay shows the letter even when the list is empty; hideOverlay is what hides it.
        overlayText.setVisibility(View.VISIBLE);
        overlayText.setText(letter);
        List<UserItemData> contacts = adapter.getContacts();
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        // "↑" jumps to the very top, "☆" to the first entry after the headers
        if ("↑".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if ("☆".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(adapter.getHeaderCount(), 0);
        } else if ("#".equalsIgnoreCase(letter)) {
            // Needs an exact "#" letter. With 3 header rows and the first "#" contact at index 4,
            // the list scrolls to position 7. With no such contact, nothing moves.
            for (int i = 0; i < contacts.size(); i++) {
                UserItemData contactItem = contacts.get(i);
                if (contactItem.getLetter().equals("#")) {
                    layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderCount(), 0);
                    return;
                }
            }
        } else {
            // Expects contacts sorted by letter and picks the first whose letter compares at or
            // after the touched one, so touching K with no K entries lands on L or later. If every
            // letter sorts before the touched one, nothing scrolls. The comparison is
            // case-sensitive.
            for (int i = 0; i < contacts.size(); i++) {
                UserItemData contactItem = contacts.get(i);
                if (contactItem.getLetter().compareTo(letter) >= 0) {
                    layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderCount(), 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onSectionBind(SectionItem item) {
    }

    @Override
    public void hideOverlay() {
        overlayText.setVisibility(View.GONE);
    }

    public void initData() {
    }

    public void initAdapterConfig() {
    }

    public void addItemType(Class<? extends ItemHolder> cls, int itemLayoutId, ItemBinder binder) {
        adapter.addItemType(cls, itemLayoutId, binder);
    }

    public void addSectionType(Class<? extends SectionItem> cls, int itemLayoutId, SectionBinder binder) {
        adapter.addSectionType(cls, itemLayoutId, binder);
    }

    @Override
    public void onViewCreated(View view) {
        bindViews(view);
        initRecyclerView();
    }

    @Override
    public int getLayoutResId() {
        return getDefaultLayoutResId();
    }

    /**
     * Before the view is bound, this only records the flag for initRecyclerView. Afterwards it
     * applies visibility at once and attaches the listener even when hiding the bar.
     */
    public void setIndexBarVisible(boolean visible) {
        this.indexBarVisible = visible;

        if (indexBar != null) {
            indexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            indexBar.setOnLetterUpdateListener(this);
            indexBar.invalidate();
        }
    }

    /** Redraws the index bar for a new contact list. */
    public void refreshIndex() {
        if (indexBar != null) indexBar.invalidate();
    }

    /**
     * A replacement layout must still provide the three view ids that bindViews looks up, or those
     * fields stay null.
     */
    public int getDefaultLayoutResId() {
        return ResourcesKit.Layout.CONTACT_LIST;
    }
}
