/*
 * Checks small static helpers against fixed inputs: MD5 hex output, phone-number masking, a
 * host-and-port URL check, parsing with a fallback, power-of-two rounding, binary search and
 * dp-to-pixel conversion.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

  @Test
  public void md5HexIsTheDigestInLowerHex() {
    assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
    StringBuilder hex = new StringBuilder();
    // Building the hex string byte by byte from the raw digest, with toHex, shows that md5Hex
    // gives the same lower-case hex for non-ASCII input.
    for (byte b : Md5Util.md5Bytes("会话")) hex.append(Md5Util.toHex(b));
    assertEquals(hex.toString(), Md5Util.md5Hex("会话"));
  }

  @Test
  public void maskMiddleHidesFourDigitsOfAPhoneNumber() {
    // An 11-digit number keeps its first three and last four digits; a 10-digit input yields an
    // empty string rather than a partial mask.
    assertEquals("138****5678", TextUtil.maskMiddle("13812345678"));
    assertEquals("", TextUtil.maskMiddle("1234567890"));
  }

  @Test
  public void urlPatternAcceptsAHostAndPortOnly() {
    assertTrue(TextUtil.isValidUrl("https://im.example.com:8080"));
    assertFalse(TextUtil.isValidUrl("https://example.com/a"));
    assertFalse(TextUtil.isValidUrl("not a url"));
  }

  @Test
  public void parseFallsBackToTheDefault() {
    assertEquals(42, ParseUtils.parseInt("42", 7));
    assertEquals(7, ParseUtils.parseInt("4x2", 7));
    assertEquals(7L, ParseUtils.parseLong("", 7L));
  }

  @Test
  public void nextPowerOfTwoRoundsUp() {
    assertEquals(8, BitUtils.nextPowerOfTwo(5));
    assertEquals(8, BitUtils.nextPowerOfTwo(8));
    assertTrue(BitUtils.isPowerOfTwo(64));
  }

  @Test
  public void binarySearchGivesTheInsertionPointWhenMissing() {
    int[] values = {1, 3, 5, 7};
    assertEquals(2, ArrayUtils.binarySearch(values, values.length, 5));
    // A missing key returns the bitwise complement of its insertion point: 4 would go before 5 at
    // index 2, so the result is ~2, which is -3.
    assertEquals(~2, ArrayUtils.binarySearch(values, values.length, 4));
  }

  @Test
  public void screenUtilConvertsDpWithTheDeviceDensity() {
    // init must run first, because ScreenUtil.density is read from it.
    ScreenUtil.init(RuntimeEnvironment.getApplication());
    assertEquals(Math.round(10 * ScreenUtil.density), ScreenUtil.dpToPx(10));
  }
}
