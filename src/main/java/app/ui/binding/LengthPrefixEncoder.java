package app.ui.binding;

public final class LengthPrefixEncoder implements Encoder {
    @Override
    public int getPrefixLength() {
        return 5;
    }

    @Override
    public void encode(final Buffer buffer) {
        final StringBuilder builder = new StringBuilder();
        // 首位预留给长度
        builder.append('\u0000');
        while (buffer.hasMore()) {
            builder.append(buffer.readByte());
            buffer.position++;
            if (ByteUtils.countMatches(buffer.getArray(), buffer.position, this.getPrefixLength()) != this.getPrefixLength()) {
                buffer.setEnd(0);
                break;
            }
        }
        final int length = builder.length() - 1;
        final int dataCount = buffer.getOffset() + length + 1;
        buffer.setOffset(dataCount);
        final boolean b = buffer.getSource().size() - dataCount > 0;
        if (buffer.hasMore() || b) {
            if (length <= 249) {
                builder.setCharAt(0, (char)length);
            }
            else {
                if (length > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: " + length);
                }
                builder.setCharAt(0, (char)(length / 250 + 249));
                builder.insert(1, (char)(length % 250));
            }
        }
        for (int i = 0, length1=builder.length(); i < length1; i++) {
            char c = builder.charAt(i);
            c = shiftChar(c, buffer.getOffset() + 1);
            buffer.writeChar(c);
        }
    }

    /**
     * 通过质数/次数计算算出偏移量
     */
    public static char shiftChar(char oldChar, final int times) {
        final int prime = 149;
        final int mod = 255;
        final int additive = 1;
        final int offset = (prime * times % mod) + additive;
        final int n2 = oldChar + offset;
        // 超出 255 时回绕
        return (char) ((n2 > 255) ? (n2 - 256) : n2);
    }
}
