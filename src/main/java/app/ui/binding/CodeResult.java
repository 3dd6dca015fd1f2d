package app.ui.binding;

/**
 * Outcome of an IM operation: code 0 is success, else the IM error code.
 */
public class CodeResult<T> {
    public int code;

    public CodeResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }
}
