package app.ui.binding;

/**
 * Checked exception that carries only a message and no cause.
 */
public class LoadException extends Exception {

    /**
     * 生成一个 LoadException 实例
     *
     * @param msg 错误信息
     */
    public LoadException(String msg){
        super(msg);
    }
}
