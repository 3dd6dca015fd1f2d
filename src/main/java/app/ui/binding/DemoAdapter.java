/*
 * Adapter for DemoItemModel rows, backed by its own list and drawn with the platform's one-line
 * text layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The demo list: each row shows its entry's title, a tap goes to the listener. setList adds the
 * rows after the ones shown while append is on, else shows them in their place.
 */
public class DemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DemoItemModel> items = new ArrayList<>();
    /**
     * Starts true, so setList adds rows unless setAppend(false) was called.
     */
    private boolean append = true;
    private OnItemClickListener<ItemModel> listener;

    public void setOnItemClickListener(OnItemClickListener<ItemModel> listener) {
        this.listener = listener;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public void setList(List<DemoItemModel> list) {
        if (!append) items.clear();
        items.addAll(list);
        // Redraws every row, for both appending and replacing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The layout's root is a
        // TextView, which the cast in onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DemoItemModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.info.getTitle());
        // The item is captured at bind time, and with no listener set a tap does nothing. The
        // listener, typed for ItemModel, takes DemoItemModel as a subclass.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
