/*
 * Three calls to implement: a plain message, a debug message, and an error with its throwable.
 */
package app.ui.binding;

/**
 * An instance logger (the static {@link Logger} of the push SDK is another thing under that name).
 */
public interface Logger2 {

    void log(String tag);

    void debug(String tag);

    void error(String tag, Throwable e);
}
