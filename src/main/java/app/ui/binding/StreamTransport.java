/*
 * Adapts a pair of java.io streams to ByteTransport: reads and writes go straight to the public
 * input and output fields, and each failure is rethrown as a TransportException.
 */
package app.ui.binding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends ByteTransport {
  public InputStream input = null;
  public OutputStream output = null;

  @Override
  public int read(byte[] buf, int offset, int len) throws TransportException {
    // A missing stream gives code 1, and an IOException is wrapped with code 0.
    if (input == null) {
      throw new TransportException(1, "Cannot read from null inputStream");
    }
    try {
      int i = input.read(buf, offset, len);
      // End of stream (-1) becomes code 4, so callers never get a negative count.
      if (i < 0) {
        throw new TransportException(4);
      }
      return i;
    } catch (IOException e) {
      throw new TransportException(0, e);
    }
  }

  @Override
  public void write(byte[] buf, int offset, int len) throws TransportException {
    if (output == null) {
      throw new TransportException(1, "Cannot write to null outputStream");
    }
    try {
      output.write(buf, offset, len);
    } catch (IOException e) {
      throw new TransportException(0, e);
    }
  }

  public StreamTransport() {
  }

  /**
   * Only output is set here, so reads fail until input is assigned.
   */
  public StreamTransport(OutputStream output) {
    this.output = output;
  }
}
