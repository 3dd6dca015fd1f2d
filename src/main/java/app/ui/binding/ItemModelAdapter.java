/*
 * Keeps its own copy of the rows and shows each one in the platform's single-choice row, a
 * CheckedTextView. setItems hooks a callback onto every row's checked flag, and that callback
 * refreshes the row's position. So setting the flag elsewhere redraws the check mark without a
 * full refresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows single-choice rows by name with their check mark, which follows the row's checked value;
 * a tap goes to the listener set with setHeaderProviderAlt.
 */
public class ItemModelAdapter<T extends LanguageItemModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled from the list given to setItems, so later changes to the caller's list do not show
     * until setItems is called again.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> listener;

    public void setHeaderProviderAlt(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            // Each callback refreshes the row at its index in the list as it was set; for example,
            // the third row's flag refreshes position 2.
            final int position = i;
            items.get(i).getChecked().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyItemChanged(position);
                }
            });
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        // The platform single-choice layout's root is a CheckedTextView, so the cast holds for
        // every view this adapter creates.
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(item.getInfo().getName());
        row.setChecked(item.getChecked().get());
        // The listener is read at tap time, so a listener set after binding still takes effect.
        row.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
