/*
 * Item holder that shows a count label. The number comes from the adapter's getUsersCount, not
 * from the bound item, so every bind reflects the adapter's current state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.ResourcesKit;

public class CountHolder extends ItemHolder<UnequalItem> {

    public SimpleContactAdapter countSource;
    public TextView countView;

    public CountHolder(Fragment fragment, SimpleContactAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        this.countSource = adapter;
        this.bindViews(itemView);
    }

    private void bindViews(View itemView) {
        countView = itemView.findViewById(ResourcesKit.ViewIds.countView);
    }

    @Override
    public void bind(UnequalItem item) {
        int count = countSource.getUsersCount();
        // Zero uses a dedicated string, and any other count, negatives included, fills the
        // countFormat template.
        if (count == 0) {
            countView.setText(ResourcesKit.ResString.countZero);
        } else {
            countView.setText(AppSdk.getFormattedString(ResourcesKit.ResString.countFormat, count));
        }
    }
}
