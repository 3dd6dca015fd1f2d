/*
 * Serializable callback that reports an action on a view, together with its data item and a
 * selection flag.
 */
package app.ui.binding;

import android.view.View;

import java.io.Serializable;

/**
 * 用户动作监听器接口。
 */
public interface ItemActionListener<T extends Indexable> extends Serializable {
    void onItemAction(View actionView, T data, boolean selected);
}
