/*
 * onOnline runs when the IM connection is up and onOffline when it is lost.
 */
package app.ui.binding;

/** Hears the IM connection come up and go down. */
public interface ChatStatusListener {
    void onOnline();

    void onOffline();
}
