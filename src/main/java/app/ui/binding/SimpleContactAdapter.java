/*
 * Feeds a RecyclerView three bands of rows in order: registered header rows, then contact rows
 * with favorites before users, then registered extra rows. View types encode the band and the
 * index within it. That lets onCreateViewHolder find the registered layout and holder class and
 * build the holder by reflection, while contact rows use a fixed layout bound here. Changing
 * users, favorites or the checkable flag calls notifyDataSetChanged, and updateHeader refreshes
 * one header. addSectionType and addItemType send no notification.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact list: header rows (sections), then the favorite and the other contacts, each group
 * of contacts under its index letter, then extra rows (items). Header and extra rows are made from
 * the holder class registered for them.
 */
public class SimpleContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnContactClickListener {
        void onContactClick(UserItemData item);
    }

    public interface OnSectionClickListener {
        void onSectionClick(int position);
    }

    public interface OnSectionBindListener {
        void onSectionBind(SectionItem item);
    }

    /**
     * View types are offsets: headers get 1000 plus their index and extras get 2000 plus theirs,
     * while all contacts share 0. This holds only while there are fewer than 1000 header types.
     */
    private static final int TYPE_CONTACT = 0, TYPE_SECTION = 1000, TYPE_ITEM = 2000;

    /** A registered row kind: its holder class, layout and value. */
    private static class RowType<V> {
        final Class<?> holderClass;
        final int layoutId;
        V value;

        RowType(Class<?> holderClass, int layoutId, V value) {
            this.holderClass = holderClass;
            this.layoutId = layoutId;
            this.value = value;
        }
    }

    public final Fragment fragment;
    /**
     * Registration order is display order: the n-th registered header or extra type is the n-th
     * row of its band.
     */
    private final List<RowType<SectionBinder>> sections = new ArrayList<>();
    private final List<RowType<ItemBinder>> items = new ArrayList<>();
    private List<UserItemData> users;
    /**
     * Starts empty rather than null, and setFavoriteUsers keeps it non-null, so getContacts can
     * copy it without a check.
     */
    private List<UserItemData> favoriteUsers = new ArrayList<>();
    private OnContactClickListener onContactClickListener;
    private OnSectionClickListener onSectionClickListener;
    private OnSectionBindListener onSectionBindListener;
    private boolean checkable;

    public SimpleContactAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        onContactClickListener = listener;
    }

    public void setOnSectionClickListener(OnSectionClickListener listener) {
        onSectionClickListener = listener;
    }

    public void setOnSectionBindListener(OnSectionBindListener listener) {
        onSectionBindListener = listener;
    }

    /** Whether the contact rows show their check box (a picker's rows). */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    /** The same switch as setCheckable, as the forward picker's multi-select flag sets it. */
    public void setChecked(boolean checked) {
        setCheckable(checked);
    }

    public void addSectionType(Class<? extends SectionItem> cls, int layoutId, SectionBinder binder) {
        sections.add(new RowType<>(cls, layoutId, binder));
    }

    public void addItemType(Class<? extends ItemHolder> cls, int layoutId, ItemBinder binder) {
        items.add(new RowType<>(cls, layoutId, binder));
    }

    public void updateHeader(int index, SectionBinder binder) {
        // Headers come first, so a header's index is also its adapter position, which
        // notifyItemChanged needs. An index out of range throws.
        sections.get(index).value = binder;
        notifyItemChanged(index);
    }

    /** Null until the first list is set. */
    public List<UserItemData> getUsers() {
        return users;
    }

    public void setUsers(List<UserItemData> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setFavoriteUsers(List<UserItemData> favoriteUsers) {
        this.favoriteUsers = favoriteUsers == null ? new ArrayList<>() : favoriteUsers;
        notifyDataSetChanged();
    }

    /** The contact rows in order: favorites, then the others. */
    public List<UserItemData> getContacts() {
        // Builds a new list on each call, so item counting, view typing and binding each copy both
        // lists. Changing the returned list leaves the adapter's own lists as they are.
        List<UserItemData> contacts = new ArrayList<>(favoriteUsers);
        if (users != null) contacts.addAll(users);
        return contacts;
    }

    public int getUsersCount() {
        return users == null ? 0 : users.size();
    }

    public int getHeaderCount() {
        return sections.size();
    }

    @Override
    public int getItemCount() {
        return sections.size() + getContacts().size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int contacts = getContacts().size();
        // For example, with 2 headers, 3 favorites, 4 users and 1 extra, positions 0 and 1 give
        // 1000 and 1001. Positions 2 to 8 give 0, and position 9 gives 2000 + 9 - 2 - 7 = 2000.
        if (position < sections.size()) return TYPE_SECTION + position;
        if (position < sections.size() + contacts) return TYPE_CONTACT;
        return TYPE_ITEM + position - sections.size() - contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CONTACT) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.contact_tab_item, parent, false)) {
            };
        }
        // A non-contact type of 2000 or more is an extra row and is indexed back into items; the
        // rest are headers, indexed into sections.
        RowType<?> type = viewType >= TYPE_ITEM ? items.get(viewType - TYPE_ITEM) : sections.get(viewType - TYPE_SECTION);
        View view = inflater.inflate(type.layoutId, parent, false);
        try {
            // Header and extra holder classes both need a public (Fragment, SimpleContactAdapter,
            // View) constructor. A missing or failing constructor surfaces as
            // IllegalStateException when the row is created.
            return (RecyclerView.ViewHolder) type.holderClass.getConstructor(Fragment.class, SimpleContactAdapter.class, View.class)
                .newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionItem) {
            ((SectionItem) holder).bind(sections.get(position).value);
            // The listener captures this bind's position, which is also the header index because
            // headers sit at the top; the next bind replaces the listener.
            holder.itemView.setOnClickListener(v -> {
                if (onSectionClickListener != null) onSectionClickListener.onSectionClick(position);
                if (onSectionBindListener != null) onSectionBindListener.onSectionBind((SectionItem) holder);
            });
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(items.get(position - sections.size() - getContacts().size()).value);
        } else {
            List<UserItemData> contacts = getContacts();
            int index = position - sections.size();
            UserItemData item = contacts.get(index);
            // All favorites share the star letter; the other contacts use their own letter.
            String letter = index < favoriteUsers.size() ? "☆" : item.getLetter();
            // The letter shows only on the first row of each run. The previous row counts as a
            // star when it is a favorite, and it is null for the first contact, so that row always
            // shows its letter. For example, two favorites then users with letters A, B, B show
            // the star, hide it, then show A, show B and hide B.
            String previous = index == 0 ? null : index - 1 < favoriteUsers.size() ? "☆" : contacts.get(index - 1).getLetter();
            TextView letterView = holder.itemView.findViewById(R.id.contact_letter_text);
            letterView.setText(letter);
            letterView.setVisibility(letter.equals(previous) ? View.GONE : View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.contact_name_text)).setText(item.getUserInfo().getShowName());
            CheckBox checkBox = holder.itemView.findViewById(R.id.contact_check_box);
            // Visibility, check state and enabled state are set on every bind, so a recycled row
            // never keeps another contact's values.
            checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.isChecked);
            checkBox.setEnabled(item.isSelectable);
            // The listener captures this row's item, so a click reports the contact bound at that
            // time.
            holder.itemView.setOnClickListener(v -> {
                if (onContactClickListener != null) onContactClickListener.onContactClick(item);
            });
        }
    }
}
