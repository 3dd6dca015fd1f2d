package app.ui.binding;

import androidx.annotation.Nullable;

/**
 * 值提供者接口
 */
public interface ValueProvider {

    /**
     * 获取值
     *
     * @return 值, 可能为 {@code null}
     */
    @Nullable
    Result2 getValue();

}
