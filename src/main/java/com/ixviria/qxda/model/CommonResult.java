/*
 * Generic reply wrapper in which only a code of 0 counts as success.
 */
package com.ixviria.qxda.model;

/**
 * The reply every server call gives: a code (0 is success), a message and the model.
 */
public class CommonResult<T> {
    /**
     * Starts at -1, so a result with no code set never counts as a success.
     */
    public int code = -1;
    public String message;
    public T model;

    public CommonResult() {
    }

    /**
     * A result the app builds itself: a success with this message until setCode says otherwise.
     */
    public CommonResult(String message) {
        // Sets 0 explicitly, so isSuccess is true for this constructor until setCode changes it.
        this.code = 0;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
