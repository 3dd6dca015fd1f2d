/*
 * Feeds a RecyclerView with a member list laid out as headers, then favorite users, then regular
 * users, then footers, and routes taps on those rows to listeners. A header's view type is its own
 * index, every user row shares TYPE_USER, and a footer's type is TYPE_FOOTER plus its index, so
 * onCreateViewHolder can turn a type back into the header or footer entry that describes it.
 * Header and footer holders are built by reflection, user holders from one layout. Click handlers
 * read the row position at tap time and subtract the header count and then the favorite count to
 * find the user.
 */
package app.ui.binding;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenex.chatim.model.GroupMember;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types are their own indices, and onCreateViewHolder treats every type below this
     * value as a header.
     */
    public final static int TYPE_USER = 1024;
    /**
     * A footer's type is this value plus its index, so footer 1 has type 2049 and subtracting this
     * value gives the index back.
     */
    public final static int TYPE_FOOTER = 2048;
    /**
     * Regular users, placed after the favorites; setUsers stores the list it is given, and null
     * counts as empty.
     */
    public List<UserItemData> users;
    /**
     * Shown between the headers and the regular users; null counts as empty.
     */
    public List<UserItemData> favoriteUsers;
    public List<HeaderItem> headers;
    public List<FooterItem> footers;
    public ItemClickListener clickListener;
    public HeaderClickListener headerClickListener;
    public FooterClickListener footerClickListener;
    public UserSelectListener userSelectListener;
    public ItemLongClickListener longClickListener;
    public boolean removable;
    public boolean selectable;
    /**
     * Set to the tapped row's remove icon just before the select listener is called.
     */
    public ImageView lastClickedImage;
    public boolean checkable;
    /**
     * One flag shared by every row: while checkable, each bound row shows or hides its checked
     * icon by this value.
     */
    public boolean checked;
    public Fragment fragment;

    public GroupMemberAdapter( Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 3 favorites, 5 users and 1 footer give 11 rows.
        return getHeaderCount() + getFooterCount() + getUserCount() + getFavoriteCount();
    }
    @Override
    public int getItemViewType(int position) {
        // Headers come first, so a header's position is also its index in headers and serves as
        // its view type.
        if (position < getHeaderCount()) {
            return position;
        } else if (position < getHeaderCount() + getUserCount() + getFavoriteCount()) {
            return TYPE_USER;
        }
        // Past all users the remainder is the footer index: with 2 headers, 3 favorites and 5
        // users, position 10 gives 10 - 2 - 5 - 3 + 2048 = 2048, which is footer 0.
        return position - getHeaderCount() - getUserCount() - getFavoriteCount() + TYPE_FOOTER;
    }


@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The holder class tells the section; a header binds headers at its position and a footer
    // binds the entry at its position minus headers, users and favorites.
    if (holder instanceof BaseViewHolder2) {
        // With 2 headers and 3 favorites, position 4 maps to favoriteUsers index 2 and position 6
        // to users index 6 - 2 - 3 = 1.
        UserItemData user;
        // Ensure position adjustment for favorites list
        if (getFavoriteCount() > 0 && position - getHeaderCount() < getFavoriteCount()) {
            // It's a favorite user
            user = favoriteUsers.get(position - getHeaderCount());
            ((BaseViewHolder2) holder).bind(user);
        } else {
            // It's a regular user
            user = users.get(position - getHeaderCount() - getFavoriteCount());
            ((BaseViewHolder2) holder).bind(user);
        }

        // Set visibility for the remove icon
        if (removable && user.getMemberType() != GroupMember.GroupMemberType.Owner) {
            ((BaseViewHolder2) holder).removeIcon.setVisibility(View.VISIBLE);
        } else {
            ((BaseViewHolder2) holder).removeIcon.setVisibility(View.GONE);
        }

        // Set visibility for the checkbox
        if (selectable) {
            ((BaseViewHolder2) holder).checkBox.setVisibility(View.VISIBLE);
        } else {
            ((BaseViewHolder2) holder).checkBox.setVisibility(View.GONE);
        }

        // Set visibility for the checked icon
        if (checkable) {
            // Only touched while checkable, and every row follows the same adapter-wide checked
            // flag.
            if (checked) {
                ((BaseViewHolder2) holder).checkedIcon.setVisibility(View.VISIBLE);
            } else {
                ((BaseViewHolder2) holder).checkedIcon.setVisibility(View.GONE);
            }
            ((BaseViewHolder2) holder).checkedIcon.setOnClickListener(GroupMemberAdapter::onIconClick);
        }
    } else if (holder instanceof SectionItem) {
        // Handle header binding
        HeaderItem header = headers.get(position);
        ((SectionItem) holder).bind(header.data);
    } else if (holder instanceof ItemHolder) {
        // Handle footer binding
        FooterItem footer = footers.get(position - getHeaderCount() - getUserCount() - getFavoriteCount());
        ((ItemHolder) holder).bind(footer.data);
    }
}

public static void onIconClick(View view) {
}

    public final void onViewHolderRecycled( RecyclerView.ViewHolder holder) {
    }



    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigned exactly once on each path, so the click lambdas below can capture it.
        RecyclerView.ViewHolder holder;
        // Reverses getItemViewType: any type below TYPE_USER is a header index.
        if (viewType < TYPE_USER) {
            HeaderItem item = headers.get(viewType);
            // Inflation uses the fragment's activity, so the fragment must be attached when rows
            // are created.
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            View view = inflater.inflate(item.layoutRes, parent, false);

            try {
                // The holder class needs a public constructor taking exactly (Fragment,
                // GroupMemberAdapter, View), since getConstructor finds only public constructors.
                Constructor<? extends SectionItem> constructor = item.holderClass.getConstructor(Fragment.class, GroupMemberAdapter.class, View.class);
                holder = constructor.newInstance(fragment, this, view);
            } catch (Exception e) {
                e.printStackTrace();
                // Any reflection failure, including an exception thrown inside the constructor,
                // ends in an unchecked exception, so a bad registration fails the first time that
                // row is shown.
                throw new RuntimeException("create header viewHolder failed");
            }

            view.setOnClickListener(v -> onHeaderItemClick(holder, v));
        } else if (viewType == TYPE_USER) {
            holder = createUserViewHolder(parent, viewType);
        } else {
            // Type 2049 selects footers index 1.
            FooterItem item = footers.get(viewType - TYPE_FOOTER);
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            View view = inflater.inflate(item.layoutRes, parent, false);

            try {
                // Same constructor shape as header holders: (Fragment, GroupMemberAdapter, View),
                // public.
                Constructor<? extends ItemHolder> constructor = item.holderClass.getConstructor(Fragment.class,GroupMemberAdapter.class, View.class );
                holder = constructor.newInstance(fragment,this, view);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create footer viewHolder failed");
            }

            view.setOnClickListener(v -> onFooterClick(holder, v));
        }

        return holder;
    }

    /**
     * Create a user view holder. Override this method to create your custom view holder.
     *
     * @param parent   the parent view
     * @param viewType view type
     * @return the default implementation of user view holder
     */
    public RecyclerView.ViewHolder createUserViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Override to supply another holder; an override can call inflateUserViewHolder with a
        // different layout and keep the default click wiring.
        return inflateUserViewHolder(parent, viewType, com.ixlatro.base.kit.R.layout.user_item);
    }

    public RecyclerView.ViewHolder inflateUserViewHolder(@NonNull ViewGroup parent, int viewType, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View view = inflater.inflate(layoutId, parent, false);
        BaseViewHolder2 userViewHolder = new BaseViewHolder2(fragment, this, view);

        // Listeners are attached once per holder and look up the position when fired, so they stay
        // correct after the holder is rebound to another row.
        view.setOnClickListener(v -> onUserClick(userViewHolder, v));
        view.setOnLongClickListener(v -> onUserLongClick(userViewHolder, v));

        userViewHolder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no select listener the tap is ignored and lastClickedImage is left
                // unchanged.
                if (userSelectListener == null) {
                    return;
                }

                // Store reference to the clicked icon
                lastClickedImage = userViewHolder.removeIcon;

                // getBindingAdapterPosition returns -1 (NO_POSITION) while the row is unbound or
                // pending an update, and the check below skips that case.
                int position = userViewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    int adjustedPosition = position - getHeaderCount();  // Adjust based on your structure
                    Log.d("Debug", "Position: " + position + ", Adjusted Position: " + adjustedPosition);

                    // Same favorites-first mapping as onBindViewHolder; the listener gets the raw
                    // adapter position together with the resolved user.
                    if (favoriteCountOf(GroupMemberAdapter.this) > 0 && adjustedPosition < favoriteCountOf(GroupMemberAdapter.this)) {
                        // Favorite user
                        if (adjustedPosition >= 0 && adjustedPosition < favoriteUsers.size()) {
                            userSelectListener.onUserSelect(position, favoriteUsers.get(adjustedPosition));
                        } else {
                            Log.w("Debug", "Invalid index for favUsers: " + adjustedPosition);
                        }
                    } else {
                        // Regular user
                        adjustedPosition -= favoriteCountOf(GroupMemberAdapter.this);  // Adjust for favorite users
                        // An index out of range is logged and the tap dropped, not thrown.
                        if (adjustedPosition >= 0 && adjustedPosition < users.size()) {
                            userSelectListener.onUserSelect(position, users.get(adjustedPosition));
                        } else {
                            Log.w("Debug", "Invalid index for users: " + adjustedPosition);
                        }
                    }
                }
            }
        });

        return userViewHolder;
    }

    public void setFavoriteUsers(List<UserItemData> favoriteUsers) {
        this.favoriteUsers = favoriteUsers;
        // A new favorites list shifts every regular-user and footer position, so the whole adapter
        // is rebound.
        notifyDataSetChanged();
    }

    private void onHeaderItemClick(RecyclerView.ViewHolder holder, View view) {
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick((SectionItem)holder);
        }
    }

    @SuppressWarnings("unused")
    public void addHeader(Class<? extends SectionItem> holderClass, int layoutRes, SectionBinder data) {
        if (headers == null) {
            headers = new ArrayList<>();
        }
        // Read before the add, so it is the new header's adapter position.
        int index = getHeaderCount();
        headers.add(new HeaderItem(holderClass, layoutRes, data));
        // Inserting a header moves every later row down by one, which this notification reports.
        notifyItemInserted(index);
    }
    public  void setCheckable(boolean checkable) {
        // No notification here; rows already on screen change only when they are next bound.
        this.checkable = checkable;
    }
    @SuppressWarnings("unused")
    public  void setUserSelectListener(UserSelectListener userSelectListener) {
        this.userSelectListener = userSelectListener;
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }
    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }
    @SuppressWarnings("unused")

    public int getHeaderCount() {
        // null means no header was ever added.
        return headers == null ? 0 : headers.size();
    }

    public int getFooterCount() {
        return footers == null ? 0 : footers.size();
    }

    public int getUsersCount() {
        return getUserCount();
    }

    public List<UserItemData> getFavoriteUsers() {
        return favoriteUsers;
    }

    public List<UserItemData> getUsers() {
        return users;
    }

    @SuppressWarnings("unused")
    public void addFooter(Class<? extends ItemHolder> holderClass, int layoutRes, ItemBinder data) {
        if (footers == null) {
            footers = new ArrayList<>();
        }
        // The new footer's index, read before the add; its adapter position follows all headers,
        // favorites and users.
        int index = getFooterCount();
        footers.add(new FooterItem(holderClass, layoutRes, data));
        notifyItemInserted(getHeaderCount() + getUserCount() + getFavoriteCount() + index);
    }
    @SuppressWarnings("unused")
    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressWarnings("unused")
    public void updateHeader(int index, SectionBinder data) {
        if (headers == null) {
            return;
        }
        // Throws for an index out of range; keeps the holder class and layout and replaces only
        // the data.
        HeaderItem oldHeader = headers.get(index);
        headers.set(index, new HeaderItem(oldHeader.holderClass, oldHeader.layoutRes, data));
        notifyItemChanged(index);
    }

    @SuppressWarnings("unused")
    public void updateFooter(int index, ItemBinder data) {
        // A footer must already exist at index, since footers stays null until addFooter runs.
        FooterItem oldFooter = footers.get(index);
        footers.set(index, new FooterItem(oldFooter.holderClass, oldFooter.layoutRes, data));
        notifyItemChanged(getHeaderCount() + getUserCount() + getFavoriteCount() + index);
    }

    public void setItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectable(boolean selectable) {
        // Like setCheckable and setRemovable, this does not notify, so shown rows change on their
        // next bind.
        this.selectable = selectable;
    }

      @SuppressWarnings("unused")
    public  void setChecked(boolean checked) {
        this.checked = checked;
        // The flag applies to every row, so all rows are rebound.
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    @SuppressWarnings("unused")
    public void setUsers(List<UserItemData> users) {
        this.users = users;
        // New users move every footer position, so the whole adapter is rebound.
        notifyDataSetChanged();
    }

    public final int getUserCount() {
        return users == null ? 0 : users.size();
    }

    public final int getFavoriteCount() {
        // Both counts treat a null list as zero rows.
        return favoriteUsers == null ? 0 : favoriteUsers.size();
    }

    /**
     * Resolves the tapped row to a user with the favorites-first mapping and passes it on; nothing
     * happens without a listener or when the row has no position.
     */
    public final void onUserClick(BaseViewHolder2 holder, View view) {
        if (clickListener != null) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0) {
                int adjustedPosition = position - getHeaderCount();  // Adjust based on your structure
                Log.d("Debug", "Position: " + position + ", Adjusted Position: " + adjustedPosition);

                if (getFavoriteCount() > 0 && adjustedPosition < getFavoriteCount()) {
                    // Favorite user
                    if (adjustedPosition >= 0 && adjustedPosition < favoriteUsers.size()) {
                        clickListener.onItemClick(favoriteUsers.get(adjustedPosition));
                    } else {
                        Log.w("Debug", "Invalid index for favUsers: " + adjustedPosition);
                    }
                } else {
                    // Regular user
                    adjustedPosition -= getFavoriteCount();  // Adjust for favorite users
                    if (adjustedPosition >= 0 && adjustedPosition < users.size()) {
                        clickListener.onItemClick(users.get(adjustedPosition));
                    } else {
                        Log.w("Debug", "Invalid index for users: " + adjustedPosition);
                    }
                }
            }
        }
    }


    /**
     * Returns false with no listener so the long press is not consumed; with one it returns true
     * even when the row cannot be resolved to a user.
     */
    public final boolean onUserLongClick(BaseViewHolder2 holder, View view) {
        if (longClickListener == null) {
            return false;
        }

        int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            int adjustedPosition = position - getHeaderCount();  // Adjust based on your structure
            Log.d("Debug", "Position: " + position + ", Adjusted Position: " + adjustedPosition);

            if (getFavoriteCount() > 0 && adjustedPosition < getFavoriteCount()) {
                // Favorite user
                if (adjustedPosition >= 0 && adjustedPosition < favoriteUsers.size()) {
                    longClickListener.onItemLongClick(favoriteUsers.get(adjustedPosition));
                } else {
                    Log.w("Debug", "Invalid index for favUsers: " + adjustedPosition);
                }
            } else {
                // Regular user
                adjustedPosition -= getFavoriteCount();  // Adjust for favorite users
                if (adjustedPosition >= 0 && adjustedPosition < users.size()) {
                    longClickListener.onItemLongClick(users.get(adjustedPosition));
                } else {
                    Log.w("Debug", "Invalid index for users: " + adjustedPosition);
                }
            }
        }
        return true;
    }


    /**
     * Passes the footer index, so position 10 with 2 headers, 3 favorites and 5 users gives 0.
     */
    public final void onFooterClick(RecyclerView.ViewHolder holder, View view) {
        if (footerClickListener != null) {
            int position = holder.getBindingAdapterPosition();
            if (position >= 0) {
                footerClickListener.onFooterClick(position - getHeaderCount() - getUserCount() - getFavoriteCount());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(UserItemData data);
    }

    /**
     * Called when a row's remove icon is tapped, with the adapter position and the resolved user.
     */
    public interface UserSelectListener {
        void onUserSelect(int position, UserItemData data);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(UserItemData data);
    }

    public interface HeaderClickListener {
        void onHeaderClick(SectionItem holder);
    }

    public interface FooterClickListener {
        /**
         * Receives the index within footers, not the adapter position.
         */
        void onFooterClick(int index);
    }

    /**
     * One registered header: the holder class built by reflection, the layout inflated for it, and
     * the data passed to its bind.
     */
    public static class HeaderItem {
        public Class<? extends SectionItem> holderClass;

        public int layoutRes;

        public SectionBinder data;

        public HeaderItem(Class<? extends SectionItem> holderClass, int layoutRes, SectionBinder data) {
            this.holderClass = holderClass;
            this.layoutRes = layoutRes;
            this.data = data;
        }
    }

    /**
     * One registered footer, used the same way as a header entry.
     */
    public static class FooterItem {
        public Class<? extends ItemHolder> holderClass;

        public int layoutRes;

        public ItemBinder data;

        public FooterItem(Class<? extends ItemHolder> holderClass, int layoutRes, ItemBinder data) {
            this.holderClass = holderClass;
            this.layoutRes = layoutRes;
            this.data = data;
        }
    }

    /**
     * Static form of getFavoriteCount, called from the anonymous remove-icon listener.
     */
    public static int favoriteCountOf(GroupMemberAdapter adapter) {
        return adapter.getFavoriteCount();
    }
}
