/*
 * Holds the state for encoding one message into a Data Matrix symbol with ZXing. The state covers
 * the message as ISO-8859-1 characters, a public read position pos and a tail length limit that
 * shortens the readable range, and a builder for the encoded output. It also keeps a shape hint,
 * two size bounds and a cached SymbolInfo. Callers move pos while hasMore holds and append to the
 * builder, then call ensureCachedGrid so that the cached symbol fits everything written so far.
 */
package app.ui.binding;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.nio.charset.StandardCharsets;

public final class EncodingContext {
  public final String message;
  public int limit;
  public int pos;
  public SymbolShapeHint forcedMode;
  public final StringBuilder builder;
  public Dimension leftTable;
  public Dimension rightTable;
  public SymbolInfo cachedGrid;
  public int markPosition;

  public EncodingContext(String message) {
    // Characters that ISO-8859-1 cannot represent are encoded as '?'. Comparing each byte with the
    // original character tells a real '?' apart from a replaced one, and a replaced one throws.
    byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(bytes.length);
    int bl = bytes.length;
    for (int i = 0; i < bl; i++) {
      char c = (char) (bytes[i] & 0xff);
      if (c == '?' && message.charAt(i) != '?') {
        throw new IllegalArgumentException(
                "Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(c);
    }
    this.message = sb.toString();
    this.forcedMode = SymbolShapeHint.FORCE_NONE;
    this.builder = new StringBuilder(message.length());
    // -1 means that no mark is set.
    this.markPosition = -1;
  }

  public int getBuilderLength() {
    return builder.length();
  }

  public StringBuilder getBuilder() {
    return builder;
  }

  public char currentChar() {
    return message.charAt(pos);
  }

  public char peekChar() {
    return message.charAt(pos);
  }

  public String getMessage() {
    return message;
  }

  public int getMark() {
    return markPosition;
  }

  public int getRemaining() {
    // Example: a message of length 10 with limit 2 and pos 3 gives available 8 and remaining 5.
    return getAvailable() - pos;
  }

  public SymbolInfo getCachedGrid() {
    return cachedGrid;
  }

  public final int getAvailable() {
    return message.length() - limit;
  }

  public boolean hasMore() {
    return pos < getAvailable();
  }

  public void resetMark() {
    markPosition = -1;
  }

  public void clearCache() {
    cachedGrid = null;
  }

  public void setTables(Dimension left, Dimension right) {
    leftTable = left;
    rightTable = right;
  }

  public void setLimit(int l) {
    limit = l;
  }

  public void setForcedMode(SymbolShapeHint mode) {
    forcedMode = mode;
  }

  public void setMark(int m) {
    markPosition = m;
  }

  public void ensureCachedGrid() {
    ensureCapacity(getBuilderLength());
  }

  public void ensureCapacity(int capacity) {
    SymbolInfo g = cachedGrid;
    // The cache is reused unless it is empty or too small. Passing true makes lookup throw when no
    // symbol within the bounds can hold the capacity.
    if (g == null || capacity > g.getDataCapacity()) {
      cachedGrid = SymbolInfo.lookup(capacity, forcedMode, leftTable, rightTable, true);
    }
  }

  public void appendChar(char c) {
    builder.append(c);
  }

  public void appendString(String s) {
    builder.append(s);
  }
}
