/*
 * Keeps a list of ItemRecord items as the adapter's data and offers add, clear and replace
 * operations, each with optional change notification. Count and lookup read the list directly.
 * After an add, if the narrow notification call throws, the adapter falls back to a full refresh.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public class BaseRvAdapter2<T extends ItemRecord> extends BaseListAdapter {
    @NonNull
    public List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, negatives included, return null instead of throwing.
        return position >= 0 && position < this.items.size() ? items.get(position) : null;
    }

    /**
     * Null items are dropped with no notification.
     */
    public final void addItem(@Nullable T item, boolean notify) {
        if (item == null) {
            return;
        }
        this.items.add(item);
        if (notify) {
            try {
                // The new item sits at index size - 1, so one appended to three items notifies
                // position 3.
                this.notifyItemInserted(this.items.size() - 1);
            } catch (Exception e) {
                Log.w("BaseRvAdapter", "notifyItemInserted failure");
                e.printStackTrace();
                this.notifyDataSetChanged();
            }
        }
    }

    public final void addItems(@Nullable List<? extends T> items) {
        addItemsWithNotify(items, true);
    }

    public final void addItemsWithNotify(@Nullable List<? extends T> items, boolean notify) {
        // A null or empty list returns early and sends no notification.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.addAll(items);
        if (notify) {
            try {
                // the new items were appended at the end of the list
                notifyItemRangeInserted(this.items.size() - items.size(), items.size());
            } catch (Exception e) {
                e.printStackTrace();
                this.notifyDataSetChanged();
            }
        }
    }

    public final void clearItems(boolean notify) {
        // Clears the held list in place, so a list passed earlier to setItems is emptied as well.
        this.items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    public final List<T> getItems() {
        return this.items;
    }

    @NonNull
    public final List<T> getItemList() {
        return this.items;
    }

    public final void setItems(@NonNull List<T> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        // Stores the caller's list itself, so later changes to that list change the adapter's
        // data. No notification is sent.
        this.items = list;
    }
}
