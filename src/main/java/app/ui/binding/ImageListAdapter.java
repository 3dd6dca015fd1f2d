/*
 * RecyclerView adapter that shows a list of image strings loaded with Glide. onCreateViewHolder
 * inflates one item layout per row and wraps it in ImageViewHolder, which looks up its ImageView
 * once. onBindViewHolder then hands the string at the row position to Glide with the center-crop
 * options, and the item count is the list size. The list is kept by reference, so changes the
 * caller makes appear once the adapter is notified.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlatro.base.kit.ResourcesKit.ImageOptions;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    @NonNull
    public final List<String> items;

    public ImageListAdapter(@NonNull List<String> dataList) {

        // Kotlin runtime check that throws at once on a null list rather than later in
        // getItemCount.
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items = dataList;
    }

    public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @NonNull
        public final ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The lookup runs once per holder, so each later bind of a recycled row reuses the
            // cached ImageView.
            View findViewById = itemView.findViewById(ViewIds.imageView);
            // Throws if the item layout has no view with this id.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.image = (ImageView) findViewById;

        }

        @NonNull
        public final ImageView getImage() {
            return this.image;
        }
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide.with(view) ties the request to the view's lifecycle, and loading into the same
        // ImageView cancels the earlier request of a recycled holder.
        Glide.with(holder.getImage())
                .load(this.items.get(position))
                .apply(ImageOptions.centerCrop)
                .into(holder.getImage());
    }


    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the layout params from the XML are applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(Layout.imageItem, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }
}
