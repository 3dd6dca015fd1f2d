/*
 * Plain JUnit checks, run without Robolectric, of a closed range, an iterator that pairs items
 * with their index, and the encoding context's input check and symbol sizing.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import kotlin.collections.IndexedValue;
import org.junit.Test;

public class ValuePiecesATest {

  @Test
  public void closedRangeIncludesBothEndsAndEmptyRangesAreEqual() {
    ClosedValueRange<Integer> range = new ClosedValueRange<>(1, 5);
    assertTrue(range.contains(5));
    assertFalse(range.contains(6));
    assertEquals("1..5", range.toString());
    // Both ranges have their start above their end, so both are empty and therefore equal.
    assertEquals(new ClosedValueRange<>(5, 1), new ClosedValueRange<>(9, 2));
  }

  @Test
  public void indexedIteratorCountsFromZero() {
    IndexedIterator<String> it = new IndexedIterator<>(Arrays.asList("a", "b").iterator());
    it.next();
    // Indices start at 0, so the second element comes back paired with 1.
    assertEquals(new IndexedValue<>(1, "b"), it.next());
    assertFalse(it.hasNext());
  }

  @Test(expected = IllegalArgumentException.class)
  public void encodingContextRejectsCharactersOutsideLatin1() {
    // The euro sign lies outside Latin-1, so the constructor rejects the whole string.
    new EncodingContext("a\u20ac");
  }

  @Test
  public void encodingContextPicksASymbolLargeEnoughForItsCodewords() {
    EncodingContext context = new EncodingContext("abcdefghij");
    context.setLimit(2);
    // With ten characters and a limit of 2, getRemaining reports 8, that is 10 minus 2.
    assertEquals(8, context.getRemaining());
    context.ensureCapacity(9);
    // After ensureCapacity(9), the cached grid must hold at least 9 data codewords.
    assertTrue(context.getCachedGrid().getDataCapacity() >= 9);
  }
}
