/*
 * Builds one Dialog from a ChoiceParams and keeps the params as live state. The constructor
 * inflates dialog_choice, shows or hides each part by whether its param is set, and wires the list
 * and buttons. The mode comes from the listeners: a single-choice listener gives SINGLE, otherwise
 * a multi-choice listener gives MULTI, otherwise REGULAR. Row taps go through onItemAction and
 * button taps through onButton.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's dialog put together by its ChoiceParams: a title, a message and a detail line, a
 * loading indicator, an input field, a list of items (tapped, single or multiple choice) and a
 * positive and a negative button. Each part shows only when its params set it; a button tap
 * reports its DialogAction and closes the dialog.
 */
public class ChoiceDialog {
    public enum Mode {
        REGULAR, SINGLE, MULTI
    }

    /**
     * Serves both itemClickListener for plain taps and longClickListener for long presses.
     */
    public interface OnItemClickListener {
        void onItemClick(ChoiceDialog dialog, View itemView, int index, CharSequence text);
    }

    /** Returning true closes the dialog after a choice. */
    public interface OnItemSelectListener {
        boolean onItemSelect(ChoiceDialog dialog, View itemView, int index, CharSequence text);
    }

    /**
     * Called after every toggle with a copy of the chosen indices, in the order they were picked.
     */
    public interface OnMultiSelectListener {
        void onMultiSelect(ChoiceDialog dialog, List<Integer> indices);
    }

    public interface ButtonListener {
        void onClick(ChoiceDialog dialog, DialogAction action);
    }

    public interface InputListener {
        void onInput(ChoiceDialog dialog, CharSequence input);
    }

    /**
     * Held, not copied: SINGLE mode writes the chosen row back into params.selectedPosition.
     */
    public final ChoiceParams params;
    public final Mode mode;
    /**
     * Starts from params.selectedIndices and changes with MULTI taps; it holds Integer objects, so
     * remove drops a value rather than a position.
     */
    public final List<Integer> selectedIndices = new ArrayList<>();
    private final Dialog dialog;
    private final EditText input;
    private final TextView positive;

    public ChoiceDialog(ChoiceParams params) {
        this.params = params;
        // A single-choice listener wins, so with both listeners set the dialog runs in SINGLE
        // mode.
        mode = params.selectListener != null ? Mode.SINGLE : params.multiListener != null ? Mode.MULTI : Mode.REGULAR;
        // Arrays.asList over a null array would fail, hence the check; copying means toggles leave
        // the caller's array alone.
        if (params.selectedIndices != null) selectedIndices.addAll(Arrays.asList(params.selectedIndices));
        dialog = new Dialog(params.context);
        // Must come before setContentView; the layout brings its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(params.context).inflate(R.layout.dialog_choice, null);
        dialog.setContentView(root);
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);

        // showText hides any part whose text is null, so an unset title, message or detail takes
        // no space.
        showText(root.findViewById(R.id.choice_title), params.title);
        showText(root.findViewById(R.id.choice_message), params.message);
        showText(root.findViewById(R.id.choice_detail), params.detailMessage);
        ProgressBar progress = root.findViewById(R.id.choice_progress);
        // The bar shows only after setLoading; indeterminate and max are applied even while it is
        // hidden.
        progress.setVisibility(params.loading ? View.VISIBLE : View.GONE);
        progress.setIndeterminate(params.indeterminate);
        progress.setMax(params.max);

        input = root.findViewById(R.id.choice_input);
        // The field shows only when an input listener is given; the hint and prefill are set
        // either way.
        input.setVisibility(params.inputListener != null ? View.VISIBLE : View.GONE);
        input.setHint(params.inputHint);
        input.setText(params.inputPrefill);

        RecyclerView list = root.findViewById(R.id.choice_list);
        // A null or empty item list hides the list. Otherwise the row layout follows the mode:
        // choice_item_single, choice_item_multi or plain choice_item.
        if (params.items != null && !params.items.isEmpty()) {
            int layout = mode == Mode.SINGLE ? R.layout.choice_item_single
                    : mode == Mode.MULTI ? R.layout.choice_item_multi : R.layout.choice_item;
            ChoiceAdapter adapter = new ChoiceAdapter(this, layout);
            // Taps and long presses from the adapter both arrive at onItemAction.
            adapter.setListener(this::onItemAction);
            list.setLayoutManager(new LinearLayoutManager(params.context));
            list.setAdapter(adapter);
        } else {
            list.setVisibility(View.GONE);
        }

        positive = root.findViewById(R.id.choice_positive);
        showText(positive, params.positiveText);
        // 0 means no colour was set, so the layout's text colour stays.
        if (params.positiveColor != 0) positive.setTextColor(params.positiveColor);
        positive.setOnClickListener(v -> onButton(DialogAction.POSITIVE));
        TextView negative = root.findViewById(R.id.choice_negative);
        showText(negative, params.negativeText);
        negative.setOnClickListener(v -> onButton(DialogAction.NEGATIVE));
        // The button bar disappears only when neither button has text.
        root.findViewById(R.id.choice_buttons).setVisibility(
                params.positiveText == null && params.negativeText == null ? View.GONE : View.VISIBLE);

        // Without allowEmpty the positive button waits for some input.
        if (params.inputListener != null && !params.allowEmptyInput) {
            // The starting state follows the prefill, so a prefilled field starts with the button
            // enabled.
            positive.setEnabled(input.length() > 0);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Checked again after each edit, so clearing the field disables the button
                    // again.
                    positive.setEnabled(s.length() > 0);
                }
            });
        }
    }

    /**
     * Null text gives GONE; any other text, even empty, gives VISIBLE.
     */
    private static void showText(TextView view, CharSequence text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    /** A single choice with no positive button is reported at once; otherwise on the positive tap. */
    private boolean onItemAction(ChoiceDialog dialog, View itemView, int index, CharSequence text, boolean longPress) {
        // Long presses go straight to longClickListener in every mode, so it must be set whenever
        // long presses reach here.
        if (longPress) {
            params.longClickListener.onItemClick(this, itemView, index, text);
            return true;
        }
        // The adapter is reached through the row's parent, so itemView must be a direct child of
        // the RecyclerView.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) itemView.getParent()).getAdapter();
        switch (mode) {
            case SINGLE:
                // Stored in params so onButton can report it later; all rows are redrawn so the
                // previously chosen row changes too.
                params.selectedPosition = index;
                adapter.notifyDataSetChanged();
                // Example: with no positive text, a tap on row 2 calls onItemSelect at once, and
                // the dialog closes only if that returns true. With positive text, the choice
                // waits for the button.
                if (params.positiveText == null && params.selectListener.onItemSelect(this, itemView, index, text)) {
                    dismiss();
                }
                break;
            case MULTI:
                // Toggles the tapped index. Example: {1, 3} and a tap on 3 give {1}; a tap on 0
                // then gives {1, 0}.
                if (!selectedIndices.remove(Integer.valueOf(index))) selectedIndices.add(index);
                adapter.notifyItemChanged(index);
                // The listener gets a copy, so keeping it does not tie the caller to later
                // toggles.
                params.multiListener.onMultiSelect(this, new ArrayList<>(selectedIndices));
                break;
            default:
                // A plain tap reports the row if a listener is set, and always closes the dialog.
                if (params.itemClickListener != null) params.itemClickListener.onItemClick(this, itemView, index, text);
                dismiss();
        }
        return true;
    }

    private void onButton(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            // On positive, the input text is reported first, then the pending single choice, then
            // the button listener; the dialog closes after all of them.
            if (params.inputListener != null) params.inputListener.onInput(this, input.getText());
            if (mode == Mode.SINGLE && params.selectedPosition >= 0) {
                // Reports the choice made by the last row tap, with no item view; the return value
                // is ignored, since the dialog closes anyway.
                params.selectListener.onItemSelect(this, null, params.selectedPosition, params.items.get(params.selectedPosition));
            }
            if (params.positiveListener != null) params.positiveListener.onClick(this, action);
        } else if (params.negativeListener != null) {
            params.negativeListener.onClick(this, action);
        }
        dismiss();
    }

    public Dialog getBaseDialog() {
        return dialog;
    }

    /** Items take their taps through click listeners; the dialog adds no touch handling of its own. */
    public View.OnTouchListener getTouchListener() {
        return null;
    }

    public void applyLabelStyle(TextView label, Typeface style) {
        if (style != null) label.setTypeface(style);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Builder-style settings for ChoiceDialog: each setter stores its value and returns this, and
     * nothing is checked until the dialog is built. The dialog reads these fields directly and
     * still writes selectedPosition after it is shown.
     */
    public static class ChoiceParams {
        public final Context context;
        public CharSequence title, message, detailMessage, positiveText, negativeText, inputHint, inputPrefill;
        public List<CharSequence> items;
        public Gravity gravity = Gravity.START;
        public Integer[] disabledIndices, selectedIndices;
        public int[] itemIds;
        /**
         * selectedPosition -1 means no row is chosen; positiveColor 0 means the layout's own
         * colour.
         */
        public int textColor = 0xDE000000, tintColor, positiveColor, max, selectedPosition = -1;
        public ColorStateList tintList;
        public Typeface labelStyle;
        public boolean cancelable = true, canceledOnTouchOutside = true, loading, indeterminate, allowEmptyInput;
        public OnItemClickListener itemClickListener, longClickListener;
        public OnItemSelectListener selectListener;
        public OnMultiSelectListener multiListener;
        public ButtonListener positiveListener, negativeListener;
        public InputListener inputListener;

        public ChoiceParams(Context context) {
            this.context = context;
            // The tint defaults to the app's accent colour, read from resources when the params
            // are made.
            tintColor = context.getResources().getColor(R.color.colorAccent);
        }

        public ChoiceParams setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public ChoiceParams setTitle(@StringRes int title) {
            return setTitle(context.getText(title));
        }

        public ChoiceParams setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public ChoiceParams setDetailMessage(CharSequence detailMessage) {
            this.detailMessage = detailMessage;
            return this;
        }

        public ChoiceParams setLoadingText(@StringRes int text) {
            return setMessage(context.getText(text));
        }

        /**
         * Turns the progress bar on; max is the bar's upper bound when indeterminate is false.
         */
        public ChoiceParams setLoading(boolean indeterminate, int max) {
            this.loading = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public ChoiceParams setItems(CharSequence... items) {
            // Copied into a new ArrayList, so later changes to the passed array do not reach the
            // dialog.
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public ChoiceParams setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * A listener here makes the dialog SINGLE mode, even if setMultiChoice was also called;
         * pass -1 for no initial choice.
         */
        public ChoiceParams setSingleChoice(int selectedPosition, OnItemSelectListener listener) {
            this.selectedPosition = selectedPosition;
            this.selectListener = listener;
            return this;
        }

        /**
         * The array is copied when the dialog is built, so the dialog's toggles never change it.
         */
        public ChoiceParams setMultiChoice(Integer[] selectedIndices, OnMultiSelectListener listener) {
            this.selectedIndices = selectedIndices;
            this.multiListener = listener;
            return this;
        }

        /**
         * A non-null listener is what shows the input field; allowEmpty false keeps the positive
         * button disabled while the field is empty.
         */
        public ChoiceParams setInputText(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputListener listener) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.allowEmptyInput = allowEmpty;
            this.inputListener = listener;
            return this;
        }

        public ChoiceParams setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public ChoiceParams setConfirmText(CharSequence text) {
            return setPositiveText(text);
        }

        public ChoiceParams setConfirmText(@StringRes int text) {
            return setPositiveText(context.getText(text));
        }

        public ChoiceParams setConfirmColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public ChoiceParams setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public ChoiceParams setCancelText(@StringRes int text) {
            return setNegativeText(context.getText(text));
        }

        public ChoiceParams setPositiveListener(ButtonListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public ChoiceParams setPositiveClickListener(ButtonListener listener) {
            return setPositiveListener(listener);
        }

        public ChoiceParams setConfirmListener(ButtonListener listener) {
            return setPositiveListener(listener);
        }

        /**
         * Sets the negative button's listener; it runs only from that button, not when back or an
         * outside touch cancels the dialog.
         */
        public ChoiceParams setCancelListener(ButtonListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public ChoiceParams setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ChoiceParams setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * create builds the views but leaves the dialog hidden; show builds it and shows it in one
         * call.
         */
        public ChoiceDialog create() {
            return new ChoiceDialog(this);
        }

        public ChoiceDialog show() {
            ChoiceDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
