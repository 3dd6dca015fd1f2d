/*
 * Puts registered header rows before a subclass's content rows and footer rows after them, all in
 * one RecyclerView adapter. Header count and content count split positions into three ranges.
 * getItemViewType encodes the range in the view type: the header index itself, TYPE_CONTENT, or
 * TYPE_FOOTER plus the footer index. onCreateViewHolder decodes that type. For headers and footers
 * it inflates the layout named by the ItemLayout annotation on the registered class and creates
 * the holder by reflection; content holders come from the subclass. addHeader and addFooter call
 * no notify method, so rows added after display appear only once the caller notifies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types are the header indices 0, 1, 2 and so on, so they stay distinct from
     * TYPE_CONTENT only while there are fewer than 1024 headers. Footer types start at 2048.
     */
    public static final int TYPE_CONTENT = 1024;
    public static final int TYPE_FOOTER = 2048;
    public Fragment fragment;
    /**
     * Parallel lists: headerClasses[i] pairs with headerData[i]. Both are null until the first
     * addHeader, and the footer pair works the same way.
     */
    public List<Class<? extends SectionItem>> headerClasses;
    public List<SectionBinder> headerData;
    public List<Class<? extends ItemHolder>> footerClasses;
    public List<ItemBinder> footerData;

    public interface HeaderClickListener {
        void onClick(int position);
    }

    public interface FooterClickListener {
        void onClick(int position);
    }

    public HeaderClickListener headerClickListener;
    public FooterClickListener footerClickListener;

    public abstract int getContentCount();

    public abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createContentViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    public HeaderFooterAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return getContentCount() + getHeaderCount() + getFooterCount();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With 2 headers and 3 content items, positions 0 and 1 are headers, positions 2 to 4 are
        // content (passed on as 0 to 2), and position 5 onward are footers.
        if (position < getHeaderCount()) {
            SectionItem item = (SectionItem) holder;
            item.bind(headerData.get(position));
        } else if (position < getHeaderCount() + getContentCount()) {
            bindContentViewHolder(holder, position - getHeaderCount());
        } else {
            ItemHolder item = (ItemHolder) holder;
            item.bind(footerData.get(position - getHeaderCount() - getContentCount()));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Reverses getItemViewType: a value below the header count is a header index, 1024 means
        // content, and anything else is 2048 plus a footer index; type 2049 picks footer 1.
        if (viewType < getHeaderCount()) {

            Class<? extends SectionItem> clazz = headerClasses.get(viewType);
            // Each registered holder class must carry ItemLayout, because getAnnotation returns
            // null otherwise and the resId lookup then fails.
            ItemLayout layoutAnnotation = clazz.getAnnotation(ItemLayout.class);
            View item = LayoutInflater.from(fragment.getActivity()).inflate(layoutAnnotation.resId(), parent, false);
            try {
                // The holder class needs a public constructor taking (Fragment,
                // HeaderFooterAdapter, View). Any reflective failure is printed and rethrown as a
                // RuntimeException.
                Constructor<? extends SectionItem> constructor = clazz.getConstructor(Fragment.class, HeaderFooterAdapter.class, View.class);
                viewHolder = constructor.newInstance(fragment, this, item);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create header viewHolder failed");
            }
            // Copied into an effectively final local so the click lambda can capture it.
            RecyclerView.ViewHolder headerHolder = viewHolder;
            // The listener goes on the inflated root view. The position is read when the click
            // happens, not when the holder is created, so it stays correct after rows move.
            item.setOnClickListener(v -> onHeaderClick(headerHolder, v));
        } else if (viewType == TYPE_CONTENT) {
            viewHolder = createContentViewHolder(parent, viewType);
        } else {
            Class<? extends ItemHolder> clazz = footerClasses.get(viewType - TYPE_FOOTER);
            ItemLayout layoutAnnotation = clazz.getAnnotation(ItemLayout.class);
            View item = LayoutInflater.from(fragment.getActivity()).inflate(layoutAnnotation.resId(), parent, false);
            try {
                Constructor<? extends ItemHolder> constructor = clazz.getConstructor(Fragment.class, HeaderFooterAdapter.class, View.class);
                viewHolder = constructor.newInstance(fragment, this, item);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("create footer viewHolder failed");
            }
            RecyclerView.ViewHolder footerHolder = viewHolder;
            item.setOnClickListener(v -> onFooterClick(footerHolder, v));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return position;
        } else if (position < getHeaderCount() + getContentCount()) {
            return TYPE_CONTENT;
        } else {
            // The footer index is offset by TYPE_FOOTER; with 2 headers and 3 content rows,
            // position 6 is footer 1 and gets type 2049.
            return position - getHeaderCount() - getContentCount() + TYPE_FOOTER;
        }
    }

    /**
     * Creates both parallel lists together so one null check covers both. The same class may be
     * added more than once, and each entry becomes its own row.
     */
    public void addFooter(Class<? extends ItemHolder> cls, ItemBinder itemBinder) {
        if (footerClasses == null) {
            footerClasses = new ArrayList();
            footerData = new ArrayList<>();
        }
        footerClasses.add(cls);
        footerData.add(itemBinder);
    }

    public void addHeader(Class<? extends SectionItem> cls, SectionBinder sectionBinder) {
        if (headerClasses == null) {
            headerClasses = new ArrayList<>();
            headerData = new ArrayList<>();
        }
        headerClasses.add(cls);
        headerData.add(sectionBinder);
    }

    public int getFooterCount() {
        if (footerClasses == null) {
            return 0;
        }
        return footerClasses.size();
    }

    public int getHeaderCount() {
        if (headerClasses == null) {
            return 0;
        }
        return headerClasses.size();
    }

    public void setFooterClickListener(FooterClickListener l) {
        footerClickListener = l;
    }

    public void setHeaderClickListener(HeaderClickListener l) {
        headerClickListener = l;
    }

    private void onHeaderClick(RecyclerView.ViewHolder holder, View v) {
        // getBindingAdapterPosition is negative while the holder has no bound position, for
        // example during removal, and such clicks are dropped. For header rows the adapter
        // position equals the header index.
        if (headerClickListener != null && holder.getBindingAdapterPosition() >= 0) {
            headerClickListener.onClick(holder.getBindingAdapterPosition());
        }
    }

    private void onFooterClick(RecyclerView.ViewHolder holder, View v) {
        if (footerClickListener != null && holder.getBindingAdapterPosition() >= 0) {
            // Turns the adapter position into a footer index; with 2 headers and 3 content rows, a
            // click at position 6 reports footer 1.
            footerClickListener.onClick(holder.getBindingAdapterPosition() - getHeaderCount() - getContentCount());
        }
    }

    /**
     * Needs an existing footer at index. Only the binder changes, the registered holder class
     * stays, and only that row's adapter position is rebound.
     */
    public void replaceFooter(int index, ItemBinder itemBinder) {
        footerData.set(index, itemBinder);
        notifyItemChanged(getHeaderCount() + getContentCount() + index);
    }


    /**
     * Needs an existing header at index. A header's adapter position equals its index, so that
     * position is the one rebound.
     */
    public void replaceHeader(int index, SectionBinder sectionBinder) {
        headerData.set(index, sectionBinder);
        notifyItemChanged(index);
    }

}
