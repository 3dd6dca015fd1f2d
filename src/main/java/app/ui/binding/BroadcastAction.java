/*
 * Two broadcast actions, each tied to a fixed number that getValue returns: Restarted 0, Changed
 * 1.
 */
package app.ui.binding;

/**
 * The app's broadcast actions, each with the number its action string is made of
 * (ActionConstants).
 */
public enum BroadcastAction {
    BroadcastActionRestarted(0),
    BroadcastActionChanged(1);

    private final int value;

    BroadcastAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
