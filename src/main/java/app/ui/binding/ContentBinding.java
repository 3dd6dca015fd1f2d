/*
 * Data-binding class for a layout with one bound view (the root) and four listener or selection
 * variables. The dirty flags only track whether a rebind is pending. `executeBindings` clears them
 * without touching any view, and the setters only store values in inherited fields.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public class ContentBinding extends BaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null ;
    @Nullable
    public static final SparseIntArray SPARSE_INCLUDES = null ;
    @NonNull
    public final View root;
    /**
     * Starts with all bits set, so a binding counts as pending even before `invalidateAll` narrows
     * it to a single bit.
     */
    public long dirtyFlags = -1L;


    public ContentBinding(@Nullable DataBindingComponent owner, @NonNull View view) {
        // A size of 1 is passed because the layout maps only the root view, which ends up at index
        // 0 of the array.
        this(owner, view, ViewDataBinding.mapBindings(owner, view, 1, INCLUDES, SPARSE_INCLUDES));
    }

    public ContentBinding(DataBindingComponent owner, View view, Object[] bindings) {
        super(owner, view, 0);
        this.root = (View) bindings[0];
        // The root's tag is cleared here and then set again by `setRootTag`, so only the binding's
        // own tag remains on the view.
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view properties are applied; clearing the flags is all that makes
            // `hasPendingBindings` return false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding as pending. The value 16 is then followed by a
            // rebind request, which ends in `executeBindings` resetting the flags to 0.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // No observable fields are tracked, so any field change reports no update.
        switch(n) {


            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Each id is matched to its setter and the value is cast to that setter's type, so a value
        // of the wrong type throws a `ClassCastException`. An unknown id returns false and leaves
        // everything unchanged.
        if (ViewHolderTags.MAIN == n) {
            this.setMain((OnItemClickListener)object);
        } else if (ViewHolderTags.DETAIL == n) {
            this.setDetail((OnItemChildClickListener)object);
        } else if (ViewHolderTags.SEARCH == n) {
            this.setSearch((OnItemLongClickListener)object);
        } else {
            if (ViewHolderTags.SELECTION != n) {
                return false;
            }

            this.setSelection((Indexable)object);
        }

        return true;
    }

    @Override
    public void setDetail(@Nullable OnItemChildClickListener listener) {
        // Only stores the value; it neither sets a dirty bit nor requests a rebind.
        this.detail = listener;
    }

    @Override
    public void setMain(@Nullable OnItemClickListener listener) {
        this.main = listener;
    }

    @Override
    public void setSearch(@Nullable OnItemLongClickListener listener) {
        this.search = listener;
    }

    @Override
    public void setSelection(@Nullable Indexable indexable) {
        this.selection = indexable;
    }
}
