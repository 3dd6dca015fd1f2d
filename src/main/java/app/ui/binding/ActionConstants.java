/*
 * Shares a lock object and two deprecated action strings, each built from the string form of a
 * BroadcastAction value.
 */
package app.ui.binding;

public class ActionConstants {

    public static final Object lock = new Object();

    @Deprecated
    public static final String restartedAction = String.valueOf(BroadcastAction.BroadcastActionRestarted.getValue());
    @Deprecated
    public static final String changedAction = String.valueOf(BroadcastAction.BroadcastActionChanged.getValue());

}
