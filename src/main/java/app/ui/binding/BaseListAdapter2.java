/*
 * Base ViewPager adapter that keeps its pages' data in one list and leaves creating and removing
 * page views to subclasses. Every mutator changes the list and then calls notifyDataSetChanged, so
 * the pager recounts pages through getCount. getItems returns the live list, so a caller who
 * changes it directly must notify the adapter itself.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<T> extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<T> items = new ArrayList<>();

    public BaseListAdapter2(Context context) {
        this.context = context;
        // The inflater is fetched once here so subclasses can inflate page layouts in
        // instantiateItem without looking it up again.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public abstract Object instantiateItem(ViewGroup container,  int position);

    @Override
    public abstract void destroyItem(ViewGroup container, int position, Object object);


    /**
     * A null list adds nothing but still notifies the pager.
     */
    public void addAll(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and the current size inclusive, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addItemAt(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public T getItem(int position){
        return items.get(position);
    }

    /**
     * Copies the given elements into the existing list rather than keeping the caller's list, so
     * later changes to the argument do not affect the adapter. A null argument leaves the adapter
     * empty.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
