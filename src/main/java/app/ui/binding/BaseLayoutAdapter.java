/*
 * Multi-type adapter that registers one layout under view type -99 and sends binding of holders of
 * that type to convertItem or convertPayloads, leaving every other type to the parent. Subclasses
 * implement convertItem. A second layout can be registered under type -100 through addFooterType
 * or the three-argument constructor. Item lookup subtracts the header count, so adapter positions
 * map to data indexes.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 如需要添加FooterView ，添加一个变量layoutFooterId
 *
 * */
public abstract class BaseLayoutAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {

    /**
     * Layout registered for view type -99 by the constructor.
     */
    public final int layoutResId;

    @JvmOverloads
    public BaseLayoutAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null, 2, null);
    }

    @Override
    public boolean isFixedViewType(int type) {
        // Type -99 counts as fixed in addition to whatever types the parent already treats as
        // fixed.
        return super.isFixedViewType(type) || type == -99;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // For type -99 the data index is the adapter position minus the header count. For example,
        // with one header, position 3 binds item 2.
        if (holder.getItemViewType() == -99) {
            //noinspection unchecked
            this.convertItem(holder, (T) this.getItem(position - this.getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, so the call falls back to the two-argument
        // path.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            int itemViewType = holder.getItemViewType();
            if (itemViewType == -99) {
                //noinspection unchecked
                this.convertPayloads(holder, (T) this.getItem(position - this.getHeaderLayoutCount()), payloads);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    public abstract void convertItem(@NonNull VH helper, @NonNull T item);

    /**
     * Apart from the null checks this does nothing, so partial updates to type -99 holders leave
     * the view as it is unless a subclass overrides it.
     */
    public void convertPayloads(@NonNull VH helper, @NonNull T item, @NonNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    public final void addFooterType(@LayoutRes int layoutFooterId) {
        // Type -100 is kept apart from the -99 item type. Nothing here binds it specially, so
        // those holders go through the parent's binding.
        this.addItemType(-100, layoutFooterId);
    }

    public BaseLayoutAdapter(int layoutResId, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces the list with null.
        this(layoutResId, (i & 2) != 0 ? null : list);
    }

    @JvmOverloads
    public BaseLayoutAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(data);
        this.layoutResId = layoutResId;
        // Every constructor path passes through here, so every instance has layoutResId registered
        // under -99.
        this.addItemType(-99, layoutResId);
    }

    public BaseLayoutAdapter(@LayoutRes int layoutResId, @LayoutRes int layoutFooterResId, @Nullable List<T> data) {
        this(layoutResId, data);
        this.addFooterType(layoutFooterResId);
    }

    public BaseLayoutAdapter(int layoutResId, int layoutFooterResId, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask replaces the list with null, while the footer id is always passed on.
        this(layoutResId, layoutFooterResId, (i & 4) != 0 ? null : list);
    }
}
