/*
 * Base binding that exposes the demo layout's four views as final fields, along with the bindable
 * DemoViewModel; the concrete binding supplies setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base data binding for activity_demo: the url and load buttons, a picture and the list, and the
 * DemoViewModel they show.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
    public final Button urlButton;
    public final Button btnLoad;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    @Bindable
    protected DemoViewModel mViewModel;

    protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount, Button urlButton,
            Button btnLoad, ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.urlButton = urlButton;
        this.btnLoad = btnLoad;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DemoViewModel viewModel);
}
