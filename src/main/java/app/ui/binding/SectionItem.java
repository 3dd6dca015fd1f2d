/*
 * Base holder for header rows. SimpleContactAdapter creates subclasses by reflection through the
 * (Fragment, SimpleContactAdapter, View) constructor, so every subclass needs a public constructor
 * with exactly that signature.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** A header row before the contacts; the adapter makes it through this constructor. */
public abstract class SectionItem<T extends SectionBinder> extends RecyclerView.ViewHolder {
    public final Fragment fragment;
    public final SimpleContactAdapter adapter;

    public SectionItem(Fragment fragment, SimpleContactAdapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public abstract void bind(T value);
}
