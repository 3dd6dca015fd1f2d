/*
 * Abstract data binding for a list row with three listener variables: main for item clicks, detail
 * for child clicks and search for long clicks. It also holds an Indexable selection. The concrete
 * binding implements each setter. All four are nullable, so a layout must cope with any of them
 * being unset.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

/** The generated base of a list item binding with click, child-click, long-click and selection variables. */
public abstract class BaseBinding extends ViewDataBinding {
    @Nullable
    public OnItemClickListener main;
    @Nullable
    public OnItemChildClickListener detail;
    @Nullable
    public OnItemLongClickListener search;
    @Nullable
    public Indexable selection;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMain(@Nullable OnItemClickListener listener);

    public abstract void setDetail(@Nullable OnItemChildClickListener listener);

    public abstract void setSearch(@Nullable OnItemLongClickListener listener);

    public abstract void setSelection(@Nullable Indexable indexable);
}
