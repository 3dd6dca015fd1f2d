/*
 * Binds a choice dialog's item list to RecyclerView rows, with a radio button in single mode or a
 * check box in multi mode. Rows come from the dialog's params: the texts, the disabled indices,
 * the selection, the tint, the label style, the gravity and the item ids. onCreateViewHolder
 * inflates a row, gives it the dialog's touch listener and wraps it in a ChoiceHolder, which sends
 * clicks and long clicks to the ItemListener. onBindViewHolder updates the button and label, then
 * calls arrangeChildren to place the button beside the label according to gravity and layout
 * direction.
 */
package app.ui.binding;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选择适配器
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder> {
    /**
     * The dialog supplies params, mode and selectedIndices, and binding reads them on every call.
     */
    public final ChoiceDialog dialog;
    /**
     * Read once from params at construction, so later changes to params.gravity do not reach this
     * adapter.
     */
    public final Gravity gravity;
    @LayoutRes
    public final int itemLayoutId;
    /**
     * When null, clicks and long clicks are ignored.
     */
    public ItemListener listener;

    public ChoiceAdapter(ChoiceDialog dialog, @LayoutRes int itemLayoutId) {
        this.dialog = dialog;
        this.itemLayoutId = itemLayoutId;
        this.gravity = dialog.params.gravity;
    }

    @Override
    public int getItemCount() {
        // A null item list gives zero rows, so onBindViewHolder never reaches items.get with a
        // null list.
        return dialog.params.items != null ? dialog.params.items.size() : 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean isRtl() {
        // Uses the base dialog's context configuration, not the RecyclerView's.
        return dialog.getBaseDialog().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int index) {
        View itemView = holder.itemView;
        // A disabled row draws its text at 40% of the normal alpha and cannot be clicked.
        boolean disabled = ViewUtils.contains(index, dialog.params.disabledIndices);
        int color = disabled ? ViewUtils.withAlpha(dialog.params.textColor, 0.4f) : dialog.params.textColor;

        holder.itemView.setEnabled(!disabled);
        // The cast below requires the row layout to hold a RadioButton in SINGLE mode and a
        // CheckBox in MULTI mode. Any other mode leaves the button untouched.
        switch (dialog.mode) {
            case SINGLE:
                RadioButton radioButton = (RadioButton) holder.button;
                boolean isSelected = dialog.params.selectedPosition == index;
                // A tint list, when set, takes precedence over the single tint color.
                if (dialog.params.tintList != null) {
                    TintUtils.setTintList(radioButton, dialog.params.tintList);
                } else {
                    TintUtils.setTintColor(radioButton, dialog.params.tintColor);
                }
                radioButton.setChecked(isSelected);
                radioButton.setEnabled(!disabled);
                break;
            case MULTI:
                CheckBox checkBox = (CheckBox) holder.button;
                boolean isChecked = dialog.selectedIndices.contains(index);
                if (dialog.params.tintList != null) {
                    TintUtils.setTintList(checkBox, dialog.params.tintList);
                } else {
                    TintUtils.setTintColor(checkBox, dialog.params.tintColor);
                }
                checkBox.setChecked(isChecked);
                checkBox.setEnabled(!disabled);
                break;
        }
        holder.label.setText(dialog.params.items.get(index));
        holder.label.setTextColor(color);
        dialog.applyLabelStyle(holder.label, dialog.params.labelStyle);
        arrangeChildren((ViewGroup) itemView);
        // Rows beyond the end of a shorter itemIds array get id -1. When itemIds is null, the
        // inflated id stays.
        if (dialog.params.itemIds != null) {
            if (index < dialog.params.itemIds.length)
                itemView.setId(dialog.params.itemIds[index]);
            else itemView.setId(-1);
        }
        // Whichever of the two children is the compound button loses its background.
        ViewGroup layout = (ViewGroup) itemView;
        if (layout.getChildCount() == 2) {
            if (layout.getChildAt(0) instanceof CompoundButton) {
                layout.getChildAt(0).setBackground(null);
            } else if (layout.getChildAt(1) instanceof CompoundButton) {
                layout.getChildAt(1).setBackground(null);
            }
        }
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        ViewUtils.setTouchListener(view, dialog.getTouchListener());
        return new ChoiceHolder(view, this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void arrangeChildren(ViewGroup layout) {
        ((LinearLayout) layout).setGravity(gravity.getValue() | android.view.Gravity.CENTER_VERTICAL);
        if (layout.getChildCount() == 2) {
            // The swap happens only when the button is still at the position being checked, so
            // rebinding a row that was already arranged does not swap it back. The label's left
            // and right padding are exchanged, so left 16 and right 0 become left 0 and right 16,
            // keeping the gap on the button's side.
            if (gravity == Gravity.END && !isRtl() && (layout.getChildAt(0) instanceof CompoundButton)) {
                CompoundButton button = (CompoundButton) layout.getChildAt(0);
                layout.removeView(button);
                TextView label = (TextView) layout.getChildAt(0);
                layout.removeView(label);
                label.setPadding(label.getPaddingRight(), label.getPaddingTop(), label.getPaddingLeft(), label.getPaddingBottom());
                layout.addView(label);
                layout.addView(button);
            } else if (gravity == Gravity.START && isRtl() && (layout.getChildAt(1) instanceof CompoundButton)) {
                CompoundButton button = (CompoundButton) layout.getChildAt(1);
                layout.removeView(button);
                TextView label = (TextView) layout.getChildAt(0);
                layout.removeView(label);
                label.setPadding(label.getPaddingRight(), label.getPaddingTop(), label.getPaddingLeft(), label.getPaddingBottom());
                layout.addView(button);
                layout.addView(label);
            }
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }


    /**
     * The return value decides whether a long press is consumed. For plain clicks it is ignored.
     */
    public interface ItemListener {
        boolean onItemAction(ChoiceDialog dialog, View itemView, int index, CharSequence text, boolean longPress);
    }

    public static class ChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final CompoundButton button;
        public final TextView label;
        public final ChoiceAdapter adapter;

        public ChoiceHolder(View itemView, ChoiceAdapter adapter) {
            super(itemView);
            button = itemView.findViewById(ResIds.ItemIds.button);
            label = itemView.findViewById(ResIds.ItemIds.label);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            // Long-click handling is wired only when the dialog had a long-click listener at the
            // time the holder was created.
            if (ChoiceAdapter.dialog(adapter).params.longClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A position of -1 means the holder is no longer bound to a row, so the event is
            // dropped. The text is null when the position lies outside the item list.
            if (ChoiceAdapter.getListener(adapter) != null && getAdapterPosition() != -1) {
                CharSequence text = ChoiceAdapter.dialog(adapter).params.items != null && getAdapterPosition() < ChoiceAdapter.dialog(adapter).params.items.size() ?
                        ChoiceAdapter.dialog(adapter).params.items.get(getAdapterPosition()) : null;
                ChoiceAdapter.getListener(adapter).onItemAction(ChoiceAdapter.dialog(adapter), v, getAdapterPosition(), text, false);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (ChoiceAdapter.getListener(adapter) != null && getAdapterPosition() != -1) {
                CharSequence text = ChoiceAdapter.dialog(adapter).params.items != null && getAdapterPosition() < ChoiceAdapter.dialog(adapter).params.items.size() ?
                        ChoiceAdapter.dialog(adapter).params.items.get(getAdapterPosition()) : null;
                return ChoiceAdapter.getListener(adapter).onItemAction(ChoiceAdapter.dialog(adapter), v, getAdapterPosition(), text, true);
            }
            return false;
        }
    }

    /**
     * Static accessors the holder uses to reach the adapter's listener and dialog.
     */
    public static ItemListener getListener(ChoiceAdapter adapter) {
        return adapter.listener;
    }

    public static ChoiceDialog dialog(ChoiceAdapter adapter) {
        return adapter.dialog;
    }
}
