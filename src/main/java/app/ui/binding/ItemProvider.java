/*
 * Holds a search section's per-page state in public fields (keyword, context, the header and
 * footer flags, and the more-listener) beside the abstract hooks that a subclass fills in.
 * isTitleVisible and isCollapsible only read the two flags, so the setters alone decide them. By
 * default a section has no title, no result limit, no custom empty hint, and can be searched.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One section of a search: what it finds for a keyword (search, run off the main thread), how its
 * rows look (getViewType, createViewHolder, bindItem) and what a tap does (onChildClick). The
 * section's header shows getTitle while the header is shown; with the footer shown, a section of
 * more than three results collapses behind a "more" row, whose tap (onModuleClick) goes to the
 * more-listener, or else expands the section in its SearchPageFragment. A page searching it alone
 * shows its empty hint when it finds nothing. keyword and context are the page's, set when it
 * searches.
 */
public abstract class ItemProvider<T, VH extends RecyclerView.ViewHolder> {
    public String keyword;
    public Context context;
    public boolean showHeader;
    public boolean showFooter;
    public OnTabSelectedListener onMoreClickListener;

    public abstract List<T> search(String keyword);

    public abstract int getViewType(T item);

    public abstract VH createViewHolder(Fragment fragment, ViewGroup parent, int viewType);

    public abstract void bindItem(Fragment fragment, VH holder, T item);

    public abstract void onChildClick(Fragment fragment, VH holder, View view, T item);

    /**
     * Returns an empty string unless overridden, so a shown header carries no text.
     */
    public String getTitle() {
        return "";
    }

    /** Sections of higher priority come first. */
    public int getPriority() {
        return 0;
    }

    /** The most results the section shows. */
    public int getLimit() {
        // Integer.MAX_VALUE leaves the section uncapped by default.
        return Integer.MAX_VALUE;
    }

    /** What the page says when a search of this section alone finds nothing; empty for the plain "no results". */
    public String getEmptyHint() {
        return "";
    }

    public boolean isSearchable() {
        return true;
    }

    public boolean isTitleVisible() {
        return showHeader;
    }

    /**
     * Collapsing follows the footer flag; with the flag off, the section never folds behind the
     * more row.
     */
    public boolean isCollapsible() {
        return showFooter;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setOnMoreClickListener(OnTabSelectedListener listener) {
        this.onMoreClickListener = listener;
    }

    /**
     * The more-listener wins when it is set, and the section is then never expanded here. With no
     * listener and a fragment that is not a SearchPageFragment, the tap does nothing.
     */
    public void onModuleClick(Fragment fragment, VH holder, View view, T item) {
        if (onMoreClickListener != null) {
            onMoreClickListener.onSelected();
        } else if (fragment instanceof SearchPageFragment) {
            ((SearchPageFragment) fragment).adapter.expandModule(this);
        }
    }
}
