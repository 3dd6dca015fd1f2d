/*
 * Final class with no members, so it holds no state and behaviour.
 */
package app.ui.binding;

public final class ChatUtils {

}
