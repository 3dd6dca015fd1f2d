/*
 * Logger that forwards `log` and `error` calls to two delegates, first then second, skipping
 * either one if it is null.
 */
package app.ui.binding;

public class CompositeLogger implements Logger2 {
    public Logger2 first;
    public Logger2 second;


    public CompositeLogger(Logger2 first, Logger2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void log(String tag) {
        if (first != null) {
            first.log(tag);
        }

        if (second != null) {
            second.log(tag);
        }
    }

    /**
     * Debug messages are dropped; neither delegate receives them.
     */
    @Override
    public void debug(String tag) {
    }

    @Override
    public void error(String tag, Throwable e) {
        if (first != null) {
            first.error(tag, e);
        }
        if (second != null) {
            second.error(tag, e);
        }
    }
}
