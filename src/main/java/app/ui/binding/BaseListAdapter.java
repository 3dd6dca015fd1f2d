/*
 * RecyclerView adapter driven by the subclass's getItem. getItemViewType asks each Item for its
 * type, and onCreateViewHolder inflates that type as a layout into a BindingViewHolder.
 * onBindViewHolder then pushes the item, plus the header provider when set, into the holder's
 * binding. The payload overload lets a partial update swap in a new Item without a full bind.
 * Header and footer providers are plain fields, each with two identical getter/setter pairs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter extends RecyclerView.Adapter {

    /**
     * Same value getItemViewType returns when getItem yields null.
     */
    public static final int NO_ITEM_TYPE = -1;

    @Nullable
    public HeaderProvider<? extends Item> headerProvider;

    @NonNull
    public static final BaseListAdapter.Companion companion = new BaseListAdapter.Companion(null);

    @Nullable
    public FooterProvider<? extends Item> footerProvider;

    public BaseListAdapter() {
    }

    /**
     * Returns the item at an adapter position, or null; the result drives both the view type and
     * the bound data.
     */
    @Nullable
    public abstract Item getItem(int position);

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
    @Override
    public int getItemViewType(int position) {
        Item item = this.getItem(position);
        return item != null ? item.getItemType() : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other class are left untouched. The item is applied at once by
        // executePendingBindings, and the header provider is set only when non-null; otherwise
        // that binding variable is not touched.
        if (holder instanceof BindingViewHolder) {
            Item item = this.getItem(position);
            ((BindingViewHolder)holder).getViewBinding().setVariable(BR.item, item);
            ((BindingViewHolder)holder).getViewBinding().executePendingBindings();
            if (headerProvider != null) {
                ((BindingViewHolder)holder).getViewBinding().setVariable(BR.headerProvider, headerProvider);
            }
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // viewType 即布局 id
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // attachToParent is false because RecyclerView adds the view itself.
        return new BindingViewHolder(itemView);

    }

    @Nullable
    public final HeaderProvider<? extends Item> getHeaderProvider() {
        return this.headerProvider;
    }

    @Nullable
    public final FooterProvider<? extends Item> getFooterProvider() {
        return this.footerProvider;
    }

    /**
     * The Alt accessors read and write the same fields as the plain ones.
     */
    @Nullable
    public final HeaderProvider<? extends Item> getHeaderProviderAlt() {
        return this.headerProvider;
    }

    @Nullable
    public final FooterProvider<? extends Item> getFooterProviderAlt() {
        return this.footerProvider;
    }

    public final void setHeaderProvider(@Nullable HeaderProvider<? extends Item> headerProvider) {
        this.headerProvider = headerProvider;
    }

    public final void setFooterProvider(@Nullable FooterProvider<? extends Item> footerProvider) {
        this.footerProvider = footerProvider;
    }

    public final void setHeaderProviderAlt(@Nullable HeaderProvider<? extends Item> headerProvider) {
        this.headerProvider = headerProvider;
    }

    public final void setFooterProviderAlt(@Nullable FooterProvider<? extends Item> footerProvider) {
        this.footerProvider = footerProvider;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With a non-empty payload list, each Item payload replaces the bound item, the last one
        // winning, and other payloads are ignored. No executePendingBindings call follows, so the
        // change lands on the next binding pass. A null payload makes checkNotNull throw
        // NullPointerException. Empty payloads, or a holder of another class, fall back to the
        // full bind.
        if (payloads.size() > 0 && holder instanceof BindingViewHolder) {
            for (Object payload : payloads) {
                Intrinsics.checkNotNull(payload);
                if (payload instanceof Item) {
                    ((BindingViewHolder)holder).getViewBinding().setVariable(BR.item, payload);
                }
            }
        } else {
            this.onBindViewHolder(holder, position);
        }

    }
}
