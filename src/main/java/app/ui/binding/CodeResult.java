/*
 * Plain holder whose public fields can be changed after construction; the one-argument constructor
 * leaves result null.
 */
package app.ui.binding;

/**
 * Outcome of an IM operation: code 0 is success, else the IM error code; result is what it gave back
 * (on failure, a text telling of it), if anything: getResult, or getData by its other name.
 */
public class CodeResult<T> {
    public int code;
    public T result;

    public CodeResult(int code) {
        this.code = code;
    }

    public CodeResult(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return result;
    }

    /**
     * Success depends only on the code, so a result returned with a non-zero code still counts as
     * failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }
}
