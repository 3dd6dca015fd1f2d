/*
 * Serializable callback for a click on an item; the view may be null, and the boolean result is
 * handed back to whoever dispatched the click.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;

import java.io.Serializable;

/**
 * 用户点击监听器接口。
 */
public interface ItemClickListener<T extends ItemRecord> extends Serializable {
    boolean onItemClick(@Nullable View view, T itemData);
}
