/*
 * Binds a ReceiveFileViewModel to the receive_file views using a bit mask of dirty flags. Setters
 * and observable callbacks set bits under the object's lock and ask for a rebind. executeBindings
 * later takes and clears the mask, reads only the model parts whose bits are set, re-registers
 * their observables in slots 0 to 3 and writes the views. Accept and reject clicks come back
 * through onItemClick, which forwards them to the model when one is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatro.base.kit.conversation.file.receive.ReceiveFileViewModel;

public class ReceiveFileBindingImpl extends ReceiveFileBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the status_text id to slot 9 of the array that mapBindings fills, which is the slot the
     * constructor reads the status view from.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlatro.base.kit.R.id.status_text, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Taken from bindings[6]; it is a separate view from fileIcon at bindings[3], and its enabled
     * state follows status == 1.
     */
    @NonNull
    public final android.widget.ImageView fileIconView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * executeBindings puts mCallback1 on acceptButton and mCallback2 on rejectButton; each carries
     * the id, 1 or 2, that onItemClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bits 0x1 to 0x8 stand for observable slots 0 to 3, 0x10 for the model itself and 0x20 for a
     * full rebind; the initial -1 is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ReceiveFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects up to 10 views from root into the array whose indices the other
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ReceiveFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the observable slots 0 to 3 that executeBindings registers through
        // updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // The tags used to locate views while mapping are cleared once the views are captured, and
        // setRootTag then records this binding on the root.
        this.acceptButton.setTag(null);
        this.fileIcon.setTag(null);
        this.fileNameText.setTag(null);
        this.progressIcon.setTag(null);
        this.speedIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileIconView = (android.widget.ImageView) bindings[6];
        this.fileIconView.setTag(null);
        this.rejectButton.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values handled in onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        // Forces the first executeBindings to write every view, including the click listeners,
        // which are set only on a 0x20 pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every mask tested in executeBindings includes
            // 0x20, so this one bit rewrites all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((ReceiveFileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceiveFileViewModel ViewModel) {
        // Sets 0x10, which every block in executeBindings tests except the listener block, so all
        // model reads and registrations are redone while the accept and reject listeners stay as
        // they are.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 holds getStatus, 1 getIconRes,
        // 2 getFileName and 3 getProgress; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStatusObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeProgressObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSizeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStatusObservable(androidx.databinding.ObservableInt Status, int fieldId) {
        // Only notifications carrying BR._all mark the slot dirty; any other property id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeProgressObservable(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 drives the block that reads getIconRes and sets the fileIcon image.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameObservable(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 drives the block that reads getFileName and sets fileNameText.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSizeObservable(androidx.databinding.ObservableField<java.lang.String> Size, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 drives the block that reads getProgress and formats sizeText.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from acceptButton and calls downloadFile; id 2 comes from rejectButton and
        // calls openFile.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ReceiveFileViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The field is copied to a local first, so a concurrent setViewModel(null) cannot
                // clear it between the check and the call; with no model set, the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.downloadFile(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ReceiveFileViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFile(getRoot().getContext());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The mask is read and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each status flag compares the current status with one value: statusInt1 with 1,
        // statusInt3 with 2 and statusInt2 with 3. With no model or no status observable the
        // status reads 0, and all three flags are false.
        boolean statusInt3 = false;
        boolean statusInt2 = false;
        boolean statusInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSize = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetBackEventAndroidDatabindingObservableObservableViewModeldownloadFileArgDownloadFileClassAndroidDatabindingObservableObservableViewModelopenFileArgOpenFileClassAndroidContentContextViewModelSizeViewModelProgressViewModelStatusViewModel = null;
        androidx.databinding.ObservableInt viewModelStatus = null;
        int viewModelStatusGet = 0;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        java.lang.String viewModelSizeGet1 = null;
        int viewModelIconResGet1 = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetMoreEvent = null;
        ReceiveFileViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;
        java.lang.String statusUserInterfaceProgressViewModelProgressGetVALUE = null;

        // 0x3f covers all six bits. For example, a status change alone gives 0x1, so only the 0x31
        // blocks run and only the enabled states are rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.status
                    if (viewModel != null) {
                        // read viewModel.getStatus()
                        viewModelStatus = viewModel.getStatus();
                    }
                    // This runs even when viewModelStatus is null, which drops any earlier
                    // registration in slot 0, so an observable from a replaced model stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read viewModel.status.get() == 2
                    statusInt3 = viewModelStatusGet == 2;
                    // read viewModel.status.get() == 3
                    statusInt2 = viewModelStatusGet == 3;
                    // read viewModel.status.get() == 1
                    statusInt1 = viewModelStatusGet == 1;
            }
            // Mask 0x32 is iconRes slot 1, the model bit and the full-rebind bit.
            if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIconRes()
                    viewModelIconRes = viewModel.getIconRes();
                }
                updateRegistration(1, viewModelIconRes);


                if (viewModelIconRes != null) {
                    // read viewModel.iconRes.get()
                    viewModelIconResGet1 = viewModelIconRes.get();
                }
            }
            // The back and more functions are not observed, so they are re-read only when the
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBackEvent()
                    viewModelGetBackEventAndroidDatabindingObservableObservableViewModeldownloadFileArgDownloadFileClassAndroidDatabindingObservableObservableViewModelopenFileArgOpenFileClassAndroidContentContextViewModelSizeViewModelProgressViewModelStatusViewModel = viewModel.getBackEvent();
                    // read viewModel.getMoreEvent()
                    viewModelGetMoreEvent = viewModel.getMoreEvent();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getFileName()
                    viewModelName = viewModel.getFileName();
                }
                updateRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.fileName.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            // The progress string read from slot 3 becomes the format argument of the file_size
            // resource; with no model, null is passed as that argument.
            if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelSize = viewModel.getProgress();
                }
                updateRegistration(3, viewModelSize);


                if (viewModelSize != null) {
                    // read viewModel.getProgress().get()
                    viewModelSizeGet1 = viewModelSize.get();
                }


                // read sizeText.getResources().getString(R.string.file_size, viewModel.getProgress().get())
                statusUserInterfaceProgressViewModelProgressGetVALUE = this.sizeText.getResources().getString(com.ixlatro.base.kit.R.string.file_size, viewModelSizeGet1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // acceptButton is enabled only for status 3, rejectButton only for 2, and fileIconView
            // and sizeText only for 1. For example, status 1 enables the icon and the size and
            // disables both buttons.
            ViewBindingAdapter.setEnabled(this.acceptButton, statusInt2);
            ViewBindingAdapter.setEnabled(this.fileIconView, statusInt1);
            ViewBindingAdapter.setEnabled(this.rejectButton, statusInt3);
            ViewBindingAdapter.setEnabled(this.sizeText, statusInt1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners call back into onItemClick, which reads the current model at click
            // time, so setting them once on a full rebind is enough.
            this.acceptButton.setOnClickListener(mCallback1);
            this.rejectButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the int read from the getIconRes observable, which is 0 when no model or no
            // observable is present.
            ImageViewAdapters.bindSrcInvisible(this.fileIcon, viewModelIconResGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Null functions are passed when no model is set.
            ViewBindingAdapter.setOnClick(this.progressIcon, viewModelGetBackEventAndroidDatabindingObservableObservableViewModeldownloadFileArgDownloadFileClassAndroidDatabindingObservableObservableViewModelopenFileArgOpenFileClassAndroidContentContextViewModelSizeViewModelProgressViewModelStatusViewModel);
            ViewBindingAdapter.setOnClick(this.speedIcon, viewModelGetMoreEvent);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Uses the string formatted from the progress value earlier in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, statusUserInterfaceProgressViewModelProgressGetVALUE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.iconRes
        flag 2 (0x4L): viewModel.fileName
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): set by invalidateAll
    flag mapping end*/
}
