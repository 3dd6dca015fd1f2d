package app.ui.binding;

/**
 * 值提供者接口
 */
public interface ValueProvider {

    /**
     * 获取值
     *
     * @return 值, 可能为 {@code null}
     */
    @MayBeNull
    Result2 getValue();

}
