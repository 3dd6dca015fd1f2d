/*
 * The constructor finds the image view and installs the click and long-click handlers on the root
 * once. setVariable then stores the item and the two listeners under their ViewHolderTags ids and
 * loads the picture at once, leaving the data-binding hooks below nothing to do. The handlers read
 * the fields at tap time, so the listeners may be set before or after the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.ixviria.qixunda.im.R;

import app.core.MediaItem;

/**
 * Binding of layout rv_iv_image_complain, a cell of the feedback picture grid: its item's picture
 * (the add cell shows the add art), and a tap or long press handed to the adapter's listeners.
 */
public class RvIvImageComplainBinding extends ViewDataBinding {
    public final ImageView imageView;
    private MediaItem item;
    private OnItemClickListener<MediaItem> clickListener;
    private OnItemLongClickListener<MediaItem> longClickListener;

    public RvIvImageComplainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageView = root.findViewById(R.id.complainImage);
        root.setOnClickListener(v -> {
            if (clickListener != null && item != null) clickListener.onItemClick(v, item);
        });
        // Returns false when there is no listener or no item, so the long press is not consumed.
        root.setOnLongClickListener(v -> longClickListener != null && item != null && longClickListener.onItemLongClick(v, item));
        // setRootTag ties the root view to this binding, so data binding can find the binding
        // again from the view.
        setRootTag(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        if (variableId == ViewHolderTags.ITEM) {
            item = (MediaItem) value;
            // The add cell is recognised by a path equal to ApiConfig.ADD_IMG_DEFAULT and shows
            // the placeholder art instead of loading a picture.
            if (ApiConfig.ADD_IMG_DEFAULT.equals(item.media.getPath())) {
                imageView.setImageResource(R.drawable.placeholder);
            } else {
                // Glide is bound to the image view, so a load still running is replaced when the
                // cell is rebound to another item.
                Glide.with(imageView).load(item.media.getAvailablePath()).into(imageView);
            }
        } else if (variableId == ViewHolderTags.ITEM_CLICK_LISTENER) {
            clickListener = (OnItemClickListener<MediaItem>) value;
        } else if (variableId == ViewHolderTags.ITEM_LONG_CLICK_LISTENER) {
            longClickListener = (OnItemLongClickListener<MediaItem>) value;
        } else {
            // An unknown id returns false, telling the caller that the variable does not belong to
            // this layout.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
