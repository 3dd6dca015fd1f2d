/*
 * Binds a profile view model to an avatar-and-name layout: the string in the field read through
 * getName goes into the edit text, and the string in the field read through getAvatar is loaded
 * into the shaped image. Setters and field-change callbacks only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits in one step,
 * re-reads just the fields whose masks match, and pushes the values into the views.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlatro.base.kit.ResourcesKit;

public class AvatarInfoBinding extends EditProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with these ids land in slots 4 and 5 of the six-entry array built by mapBindings,
        // and the constructor reads each slot by that index.
        sViewsWithIds.put(ResourcesKit.ViewIds.avatarView, 4);
        sViewsWithIds.put(ResourcesKit.ViewIds.container, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @Nullable
    public final IncludedLayoutBinding includedBinding;

    public AvatarInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public AvatarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable-field slots, matching the registrations at slots 0 and
        // 1 in executeBindings.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[5], (android.widget.EditText)
                bindings[2], (android.widget.ImageView) bindings[4], (com.google.android.material.imageview.ShapeableImageView)
                        bindings[1]
        );
        this.inputText.setTag(null);
        // Slot 3 may be empty, in which case includedBinding stays null and callers must check it.
        this.includedBinding = bindings[3] != null ? IncludedLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.shapedAvatar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both 0xd and 0xe, so a full invalidation refreshes the text and the
            // image.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits set by field changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model re-reads and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 holds the field read
        // through getName and slot 1 the field read through getAvatar.
        switch (localFieldId) {
        case 0:
            return onChangeAvatarField((ObservableField<String>) object, fieldId);
        case 1:
            return onChangeNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAvatarField(ObservableField<String> viewModelAvatar, int fieldId) {
        // Only a whole-object change notice marks the slot dirty; any other field id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameField(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelName = null;
        ProfileViewModel viewModel = this.mViewModel;
        ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.String viewModelNameGet = null;

        // 0x1: name changed, 0x2: avatar changed, 0x4: view model changed
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, meaning a slot-0 change, a new view model or a full
            // invalidation. For example, flags of 0x2 alone fail this test and skip the name read,
            // but pass the 0xe test below.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Points slot 0 at the current field, so its later changes come back through
                // onFieldChange with localFieldId 0; with no view model the slot is given null.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateRegistration(1, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or a null field, viewModelNameGet stays null and the text is set
            // to null.
            TextViewBindingAdapter.setText(this.inputText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same rule applies here: a missing view model or field passes null to loadImage.
            ImageBindingAdapter.loadImage(this.shapedAvatar, viewModelAvatarGet);
        }
    }
}
