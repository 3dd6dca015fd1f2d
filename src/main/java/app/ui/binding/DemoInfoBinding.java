/*
 * Binds a view model's observable DemoInfo to a title text view and a URL button, and redraws them
 * when the view model is replaced, when the observed field changes or on a full invalidation. Each
 * trigger sets its own bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits, reads the info through the view model,
 * registers the field as observed slot 0 again and pushes its title and URL into the two views.
 * Changes to the field come back through onFieldChange, and the registration is renewed on each
 * binding pass.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.base.R;
import com.ixlatro.base.base.demo.DemoInfo;

public class DemoInfoBinding extends BaseViewBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found by ID to slots 3, 4 and 5 of the bindings array that the second
     * constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toNextButton, 3);
        sViewsWithIds.put(R.id.afterTestButton, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    
    /**
     * Dirty bits are 0x1 when the info field changed, 0x2 when the view model was replaced and 0x4
     * on a full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    

    public DemoInfoBinding(@Nullable DataBindingComponent bindingOwner, @NonNull View view) {
        // Six slots cover the highest index read by the other constructor, 5, plus one.
        this(bindingOwner, view, ViewDataBinding.mapBindings(bindingOwner, view, 6, sIncludes, sViewsWithIds));
    }
    
    public DemoInfoBinding(DataBindingComponent bindingOwner, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 an ImageView and slot 2 the title. Slots 3 to 5
        // are the IDs from sViewsWithIds. The base receives 1 together with the views in slots 3,
        // 4, 1 and 5.
        super(bindingOwner, view, 1
            
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        
        this.urlButton.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        
        setRootTag(view);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        
        DemoViewModel viewModel = mViewModel;
        
        @Nullable ObservableField<DemoInfo> info = null;
        
        DemoInfo info1 = null;
        
        String titleInfo = null;
        
        String urlInfo = null;

        // Any of the three bits triggers the same full reread. For example, after setViewModel the
        // flags are 0x2, and 0x2 & 0x7 is 2, so the info is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.info
                    info = viewModel.getInfo();
                }
                // Runs even when info is null, so slot 0 always observes the field from the
                // current view model.
                updateRegistration(0, info);

                if (info != null) {
                    // read viewModel.info.get()
                    info1 = info.get();
                }


                // A null view model, field or field value leaves both strings null, so both views
                // get null text.
                if (info1 != null) {
                    // read info1.getTitle()
                    titleInfo = info1.getTitle();
                    // read info1.getUrl()
                    urlInfo = info1.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.urlButton, urlInfo);
            TextViewBindingAdapter.setText(this.titleText, titleInfo);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x4 set at construction, means the views still need
            // updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x4 alone already causes the full reread, so older
            // bits are not needed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the info field registered in executeBindings, is handled; other IDs report
        // no change.
        switch (localFieldId) {
        case 0 :
            return onChangeInfo((ObservableField<DemoInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInfo(ObservableField<DemoInfo> Info, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; notifications about single
        // properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, which tells the caller whether the variable was
        // accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DemoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DemoViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


}
