/*
 * Abstract RecyclerView adapter in which each item selects its own layout: getItem supplies the
 * item for a position, and its getLayoutId becomes the view type. onCreateViewHolder inflates that
 * type into an ItemViewHolder. A full bind writes the item and any non-null click listeners into
 * the holder's data binding under ViewHolderTags keys, then applies them at once. A partial bind
 * with payloads writes only the payload items. A null item maps to an empty plain holder that is
 * never bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ToastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May return null for a position; getItemViewType turns that into NO_VIEW_TYPE.
     */
    public abstract Indexable getItem(int pos);

    public static final int NO_VIEW_TYPE = -1;

    /**
     * All three listeners are null until set, and only non-null ones are written to a binding.
     */
    public OnItemClickListener<? extends Indexable> onItemClickListener;
    public OnItemLongClickListener<? extends Indexable> onItemLongClickListener;
    public OnItemChildClickListener<? extends Indexable> onItemChildClickListener;

    public OnItemClickListener<? extends Indexable> getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener<? extends Indexable> getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(
            OnItemChildClickListener<? extends Indexable> listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<? extends Indexable> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Sets the listener for item long clicks.
     * @param l  item Long Click Listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<? extends Indexable> l) {
        this.onItemLongClickListener = l;
    }

    @Override
    public int getItemViewType(int pos) {
        // The returned layout id doubles as the resource inflated in onCreateViewHolder, so it
        // must be a valid layout.
        Indexable item = getItem(pos);
        // A null item maps to NO_VIEW_TYPE, and onCreateViewHolder returns an empty holder for it.
        return item != null
                ? item.getLayoutId()
                : NO_VIEW_TYPE;
    }


    @Override
    public
    void onBindViewHolder(RecyclerView.ViewHolder holder,
                          int pos,
                          List<Object> payloads) {
        // Takes the partial path only for an ItemViewHolder with a non-empty payload list. Each
        // Indexable payload replaces ITEM in turn, so for payloads [a, b] the binding ends with b.
        // Listeners are not rebound and no immediate execution happens here; payloads that are not
        // Indexable are skipped.
        if (payloads != null && payloads.size() > 0 && holder instanceof ItemViewHolder) {
            for (Object payload : payloads) {
                if (payload instanceof Indexable) {
                    ((ItemViewHolder) holder)
                            .binding
                            .setVariable(ViewHolderTags.ITEM, payload);
                }
            }
        } else {
            // With no payloads, or with a holder that is not an ItemViewHolder, falls back to the
            // full bind.
            onBindViewHolder(holder, pos);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Empty holders created for non-positive types are skipped entirely.
        if (holder instanceof ItemViewHolder) {
            Indexable item = getItem(pos);
            ((ItemViewHolder) holder)
                    .binding
                    .setVariable(ViewHolderTags.ITEM, item);
            // Because null listeners are skipped, a recycled holder keeps whatever listener it was
            // last bound with.
            if (onItemClickListener != null) {
                ((ItemViewHolder) holder)
                        .binding
                        .setVariable(ViewHolderTags.ITEM_CLICK_LISTENER, onItemClickListener);
            }

            if (onItemLongClickListener != null) {
                ((ItemViewHolder) holder)
                        .binding
                        .setVariable(ViewHolderTags.ITEM_LONG_CLICK_LISTENER, onItemLongClickListener);
            }
            if (onItemChildClickListener != null) {
                ((ItemViewHolder) holder)
                        .binding
                        .setVariable(ViewHolderTags.ITEM_CHILD_CLICK_LISTENER,
                                onItemChildClickListener);
            }
            ((ItemViewHolder) holder).binding.executePendingBindings();
        }
    }

    /**
     * The view type is used as the layout resource to inflate; non-positive types yield an empty holder.
     */
    @Override
    public
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int type) {
        // Only positive types are treated as layout resources; zero or NO_VIEW_TYPE returns an empty holder.
        if (type > 0) {
            // attachToRoot is false because RecyclerView attaches the item view itself; the parent
            // is only used for layout params.
            return new ItemViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(type, parent, false));
        } else {
            // An empty View stands in for items with no layout, and binding skips it because it is
            // not an ItemViewHolder.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }
    }


}
