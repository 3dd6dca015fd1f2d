/*
 * Binding for a bottom dialog with a title and two text buttons. The constructor finds the three
 * TextViews by id once, so callers set text and click listeners on the fields directly. inflate
 * goes through DataBindingUtil, which creates this class from the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ixlatro.base.base.R;
import com.ixlatro.base.base.ResourceIds;

/** Binding of layout my_confirm_and_cancel_bottom_dialog: a title over confirm and cancel. */
public class MyConfirmAndCancelBottomDialogBinding extends VariableFreeBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    public MyConfirmAndCancelBottomDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvConfirm = root.findViewById(R.id.tvConfirm);
        tvCancel = root.findViewById(R.id.tvCancel);
    }

    @NonNull
    public static MyConfirmAndCancelBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root view unattached, so the caller
        // must add it to a dialog or window itself.
        return DataBindingUtil.inflate(inflater, ResourceIds.BindingFieldIds.my_confirm_and_cancel_bottom_dialog, null, false);
    }
}
