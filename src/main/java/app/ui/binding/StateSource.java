/*
 * Value source that declares five int state constants, 0 to 4, and a method mapping one int state
 * to another.
 */
package app.ui.binding;

public interface StateSource<T> extends ValueSource<T> {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_PAUSED = 2;
    int STATE_DONE = 3;
    int STATE_FAILED = 4;

    int resolveState(int state);
}
