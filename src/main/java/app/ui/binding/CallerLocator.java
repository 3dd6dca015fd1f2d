/*
 * Each method builds a new Exception only to capture the current stack. It passes that stack and a
 * target class's simple name to CallerFinder.find and returns the element it yields.
 */
package app.ui.binding;

public final class CallerLocator {
    @NotNull
    public final StackTraceElement locateA() {
        Exception t = new Exception();
        return CallerFinder.find(t, TraceTargetA.class.getSimpleName());
    }

    @NotNull
    public final StackTraceElement locateB() {
        Exception t = new Exception();
        return CallerFinder.find(t, TraceTargetB.class.getSimpleName());
    }
}
