/*
 * Checks small encoding helpers by round trips. Two text stream pairs encode the bytes of "hello"
 * and decode them back. FloatTable reads little-endian floats stored after a count. DataCodec
 * writes a Payload, and its byte count must equal its predicted size and its ints must read back
 * from a Buffer.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CodecPiecesATest {

  /**
   * Writes the five ASCII bytes and closes the encoder, so everything the encoder produces is in
   * the sink before the check. The check compares the trimmed text, but the untrimmed text is
   * returned so the decoder gets the exact output.
   */
  private static String roundTrip(OutputStream encoder, ByteArrayOutputStream sink, String expected) throws Exception {
    encoder.write("hello".getBytes(StandardCharsets.US_ASCII));
    encoder.close();
    assertEquals(expected, sink.toString("US-ASCII").trim());
    return sink.toString("US-ASCII");
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Reads one byte at a time until read returns -1, so an empty stream yields an empty string.
    for (int b; (b = in.read()) != -1; ) out.write(b);
    return out.toString("US-ASCII");
  }

  @Test
  public void base32StreamsRoundTrip() throws Exception {
    ByteArrayOutputStream sink = new ByteArrayOutputStream();
    // The pair named Base64 is expected to give eight characters with no padding, while the Alt
    // pair below pads with "=".
    String encoded = roundTrip(new Base64OutputStream(sink), sink, "NBSWY3DP");
    assertEquals("hello", readAll(new Base64InputStream(new ByteArrayInputStream(encoded.getBytes(StandardCharsets.US_ASCII)))));
  }

  @Test
  public void base64StreamsRoundTrip() throws Exception {
    ByteArrayOutputStream sink = new ByteArrayOutputStream();
    String encoded = roundTrip(new AltBase64OutputStream(sink), sink, "aGVsbG8=");
    assertEquals("hello", readAll(new AltBase64InputStream(new ByteArrayInputStream(encoded.getBytes(StandardCharsets.US_ASCII)))));
  }

  @Test
  public void floatTableReadsTheVectorAfterItsLength() {
    ByteBuffer bb = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
    // The count 2 sits at byte 0 and the floats at bytes 4 and 8, so value(1) is expected to be
    // the float at byte 8, -2.
    bb.putInt(0, 2).putFloat(4, 1.5f).putFloat(8, -2f);
    FloatTable table = new FloatTable().init(4, bb);
    assertEquals(2, table.getLength());
    assertEquals(-2f, table.value(1), 0f);
  }

  @Test
  public void dataCodecRoundTripsAPayloadsValues() {
    Payload payload = new Payload(5, new int[] {1, 300, -7});
    Writer writer = new Writer();
    DataCodec.INSTANCE.writeTo(writer, payload, null);
    byte[] bytes = writer.toByteArray();
    assertEquals(DataCodec.INSTANCE.getSerializedSize(payload), bytes.length);

    Buffer buffer = new Buffer(bytes);
    // The read target has room for three ints; 300 needs more than one byte and -7 is negative, so
    // the checks cover more than small positives.
    DataCodec.INSTANCE.readFrom(buffer, new Payload(5, new int[3]), null);
    assertEquals(1, buffer.getInt(0));
    assertEquals(300, buffer.getInt(1));
    assertEquals(-7, buffer.getInt(2));
  }
}
