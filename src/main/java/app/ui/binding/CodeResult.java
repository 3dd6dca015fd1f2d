package app.ui.binding;

/**
 * Outcome of an IM operation: code 0 is success, else the IM error code; data is what it gave back
 * (on failure, a text telling of it), if anything.
 */
public class CodeResult<T> {
    public int code;
    public T data;

    public CodeResult(int code) {
        this.code = code;
    }

    public CodeResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }
}
