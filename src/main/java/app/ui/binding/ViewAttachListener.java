package app.ui.binding;

import android.view.View;

/**
 * View 绑定或解绑监听器
 */

public interface ViewAttachListener<T extends View> {

    /**
     * 当 View 绑定监听器
     *
     * @param view 绑定的 View
     */
    void onViewAttached(T view);

    /**
     * 当 View 解绑监听器
     *
     * @param view 解绑的 View
     */
    void onViewDetached(T view);

}
