package com.ixviria.qxda.model;

/**
 * The reply every server call gives: a code (0 is success), a message and the model.
 */
public class CommonResult<T> {
    public int code = -1;
    public String message;
    public T model;

    public boolean isSuccess() {
        return code == 0;
    }
}
