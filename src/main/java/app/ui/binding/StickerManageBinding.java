/*
 * Holds the views of the sticker management screen, each looked up once by id from the inflated
 * root, so callers use the fields directly. All fields are set in the constructor and never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.R;

import app.binding.VariableFreeBinding;

/** Binding of layout act_sticker_manage: the sticker grid, its counts and the edit bar below. */
public class StickerManageBinding extends VariableFreeBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvMove;
    @NonNull
    public final LinearLayout deleteContainer;

    public StickerManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvCount = root.findViewById(R.id.tvCount);
        tvComplete = root.findViewById(R.id.tvComplete);
        tvCancel = root.findViewById(R.id.tvCancel);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        tvSelectedCount = root.findViewById(R.id.tvSelectedCount);
        tvMove = root.findViewById(R.id.tvMove);
        deleteContainer = root.findViewById(R.id.deleteContainer);
    }
}
