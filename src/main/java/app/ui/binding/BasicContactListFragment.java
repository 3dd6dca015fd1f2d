/*
 * Base fragment that shows contacts in a RecyclerView, with an optional letter index bar and an
 * overlay showing the touched letter. When the view is created it binds the three views and builds
 * the adapter through createAdapter. It then registers itself for contact, section and
 * section-bind callbacks, runs the initAdapterConfig and initData hooks, and attaches the adapter
 * with a vertical linear layout manager. Letter updates from the index bar scroll that layout
 * manager to the first matching contact, shifted past the adapter's header rows.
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

public abstract class BasicContactListFragment extends BaseFragment implements QuickIndexBar.OnLetterUpdateListener, SimpleContactAdapter.OnContactClickListener, SimpleContactAdapter.OnSectionClickListener, SimpleContactAdapter.OnSectionBindListener {

    public RecyclerView recyclerView;
    public QuickIndexBar indexBar;
    public TextView overlayText;
    public SimpleContactAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read once in initRecyclerView, so setting the field before the view exists takes effect
     * there. After that point, only setIndexBarVisible changes the bar.
     */
    public boolean indexBarVisible;

    private void bindViews(View view) {
        recyclerView = view.findViewById(  ResourcesKit.ViewIds.RECYCLER_VIEW);
        indexBar = view.findViewById(ResourcesKit.ViewIds.INDEX_BAR);
        overlayText = view.findViewById(ResourcesKit.ViewIds.OVERLAY_TEXT);
    }

    /**
     * The hooks run against the adapter before it is attached to the list, so item types
     * registered in initAdapterConfig are already present when the adapter is set.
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
     * Also stores the adapter in the field. An override must return the adapter to use, because
     * initRecyclerView assigns the returned value to the field.
     */
    public SimpleContactAdapter createAdapter() {
        adapter = new SimpleContactAdapter(this);
        return adapter;
    }

    @Override
    public void onLetterUpdate(String letter) {
        // The overlay is shown before the empty check, so it still displays the letter when there
        // are no contacts; hideOverlay hides it again.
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
            // Needs an exact "#" match. With 2 header rows and the first "#" contact at index 5,
            // the list scrolls to position 7. If no contact has "#", the list stays put.
            for (int i = 0; i < contacts.size(); i++) {
                UserItemData contactItem = contacts.get(i);
                if (contactItem.getLetter().equals("#")) {
                    layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderCount(), 0);
                    return;
                }
            }
        } else {
            // Expects contacts sorted by letter and scrolls to the first one whose letter compares
            // at or after the touched one. Touching C with no C contacts therefore lands on D or
            // later. If every letter sorts before the touched one, nothing scrolls. Unlike the
            // checks above, compareTo is case-sensitive.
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

    /**
     * Views must be bound first, because initRecyclerView uses recyclerView and indexBar.
     */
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
     * Before the view is bound, this only stores the flag. Afterwards it updates the bar
     * immediately and attaches the listener even when hiding the bar.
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
     * An overriding layout must still contain the three view ids that bindViews looks up, or those
     * fields stay null.
     */
    public int getDefaultLayoutResId() {
        return ResourcesKit.Layout.CONTACT_LIST;
    }
}
