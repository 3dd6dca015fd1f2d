package app.ui.binding;

import android.content.Context;

/**
 * 上下文监听器
 */
public interface ContextListener {
    /**
     * 注册回调监听器
     * @param context 上下文
     */
     void register(Context context);

    /**
     * 注销回调监听器
     * @param context 上下文
     */
     void unregister(Context context);
}
