/*
 * Base FragmentStatePagerAdapter whose pages follow a list of serializable items, with subclasses
 * building each page's fragment. A SparseArray keyed by page position holds live fragments. This
 * class only removes entries when the pager destroys a page, leaving it to subclasses to fill
 * them. Every list mutator calls notifyDataSetChanged so the pager recounts pages.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class FragmentListPagerAdapter<T extends Serializable> extends androidx.fragment.app.FragmentStatePagerAdapter {

    public ArrayList<T> items = new ArrayList<>();
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keys are positions, so after items are inserted or removed, stored fragments can sit
        // under their old positions until their pages are destroyed.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItemAt(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(T item){
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Not called getItem, because FragmentStatePagerAdapter's getItem(int) must return the page
     * Fragment.
     */
    public T getItemAt(int position){
        return items.get(position);
    }

    /**
     * Copies into the existing list; a null argument empties it.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
