package app.ui.binding;

import org.jetbrains.annotations.NotNull;

/**
 * 字符串提供者接口
 */
public interface StringProvider {

    /**
     * 根据资源 ID 获取字符串
     *
     * @param resId 字符串资源 ID
     * @return 字符串
     */
    @NotNull
    String getString(int resId);

    /**
     * 是否存在这个资源
     *
     * @param resId 字符串资源 ID
     * @return 是否存在
     */
    boolean hasString(int resId);

    /**
     * 根据资源 ID 获取字符串
     *
     * @param resId 字符串资源 ID
     * @return 字符串
     */
    @NotNull
    String getOptionalString(int resId);

}
