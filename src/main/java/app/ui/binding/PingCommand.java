/*
 * PING command with id "0" and no flags. While its payload is empty, it reports size zero and
 * encode returns the given buffer unchanged.
 */
package app.ui.binding;

import java.nio.ByteBuffer;

public final class PingCommand extends Command {

    public PingCommand() {
        setCommand("PING", null);
        setId("0");
        setFlags(0);
    }

    @Override
    public ByteBuffer encode(ByteBuffer maxLength) {
        if (!(getPayload().length > 0)) {
            return maxLength;
        }
        return super.encode(maxLength);
    }

    @Override
    public int getSize() {
        if (!(getPayload().length > 0)) {
            return 0;
        }
        return super.getSize();
    }
}
