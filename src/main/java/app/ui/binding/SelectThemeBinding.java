/*
 * Hand-written data binding that shows one mark among three theme panels, chosen by the view
 * model's nightMode ObservableInt. setViewModel marks the binding dirty and requests a rebind.
 * executeBindings then registers nightMode as observed field 0, so later changes to it return
 * through onFieldChange and cause another binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.ixviria.qixunda.im.R;

/**
 * Binding of layout act_select_theme: the theme panels and the list view model. The mark of the
 * view model's night mode (0 system, 1 dark, 2 light) shows on its panel.
 */
public class SelectThemeBinding extends FourPanelBinding {
    private final View[] marks;
    private boolean dirty = true;

    public SelectThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, root.findViewById(R.id.topLayout), root.findViewById(R.id.middleLayout),
                root.findViewById(R.id.bottomLayout), root.findViewById(R.id.footerLayout));
        // Mark order matches the nightMode values: index 0 is top, 1 is middle and 2 is bottom.
        // The footer panel has no mark.
        marks = new View[] {root.findViewById(R.id.topMark), root.findViewById(R.id.middleMark), root.findViewById(R.id.bottomMark)};
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable ListViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ListViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ObservableInt nightMode = viewModel == null ? null : viewModel.nightMode;
        updateRegistration(0, nightMode);
        // With no view model, chosen defaults to 0, so the top mark shows. A value outside 0 to 2
        // hides all three marks; for example, 3 leaves every mark INVISIBLE.
        int chosen = nightMode == null ? 0 : nightMode.get();
        for (int i = 0; i < marks.length; i++) marks[i].setVisibility(i == chosen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty |= localFieldId == 0;
        // Only field 0, nightMode, is tracked. Returning true makes the binding framework request
        // a rebind.
        return localFieldId == 0;
    }
}
