/*
 * Answers ping commands and otherwise resets ping state: a command of type 0 named "PING" makes
 * PingUtils send a pong, while any other command, a null one, and every event call PingUtils.reset
 * instead. shouldHandle accepts all events.
 */
package app.ui.binding;

import android.content.Context;

public class PingHandler implements EventHandler<Event>, MessageHandler {
    public Context context;
    public PingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(Command command) {
        if (command != null && command.getType() == 0 && "PING".equals(command.getName())) {
            PingUtils.sendPong(context);
        } else {
            PingUtils.reset(context);
        }
    }

    @Override
    public void onEvent(Event event) {
        PingUtils.reset(context);
    }

    @Override
    public boolean shouldHandle(Event event) {
        return true;
    }
}
