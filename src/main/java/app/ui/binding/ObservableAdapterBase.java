/*
 * Abstract source for a pager indicator's tabs: subclasses give the count, a title view per
 * position and one indicator, and a shared DataSetObservable tells registered observers when data
 * changes or becomes invalid.
 */
package app.ui.binding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableAdapterBase {
    /**
     * The two notify methods and the register and unregister methods all act on this one
     * observable.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    // Every position has the same weight unless a subclass says otherwise
    public float getWeight(Context context, int position) {
        return 1;
    }

    public abstract IPagerTitleView createView(Context context, int position);

    public abstract IPagerIndicator createHolder(Context context);

    public final void notifyDataChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataInvalidated() {
        observable.notifyInvalidated();
    }

    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
