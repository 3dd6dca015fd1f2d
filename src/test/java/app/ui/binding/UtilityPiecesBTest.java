/*
 * Tests assorted value and utility types: NaN-skipping min and max, the equality rules of tuples
 * and ranges, point helpers that return new points, a sequence builder's yieldAll over a
 * collection, the relative date formatter, an ISBN scan result, weighted round-robin ordering, and
 * decimal arithmetic with explicit rounding.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import com.ixlatro.base.kit.ResourcesKit.ResString;
import com.google.zxing.client.result.ParsedResultType;
import java.util.Collections;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityPiecesBTest {

  @Test
  public void numberMathIgnoresNaN() {
    // NaN arguments are skipped rather than spreading: the max of NaN and 3.0 is 3.0, and the min
    // of 2, NaN and 1 is 1.
    assertEquals(3.0, NumberMath.maxDouble(Double.NaN, 3.0), 0);
    assertEquals(1f, NumberMath.minFloat(2f, Float.NaN, 1f), 0);
  }

  @Test(expected = IllegalArgumentException.class)
  public void numberMathRejectsAnEmptyArray() {
    // An empty array has no extreme value, so the call throws IllegalArgumentException instead of
    // returning a sentinel.
    NumberMath.maxDouble(new double[0]);
  }

  @Test
  public void tuplesFollowTheirContracts() {
    Pair2<String, Integer> pair = Pair2.of("a", 1);
    // setValue returns the value it replaced, 1, as Map.Entry does, and toString then shows the
    // new value.
    assertEquals(Integer.valueOf(1), pair.setValue(2));
    assertEquals("(a,2)", pair.toString());
    // An all-null ofNullable returns the shared empty instance itself, which is why assertSame is
    // used.
    assertSame(Triple2.empty(), Triple2.ofNullable(null, null, null));
    // Equality holds across types: a Triple2 equals a commons-lang3 Triple with the same three
    // elements.
    assertEquals(Triple2.of(1, 2, 3), org.apache.commons.lang3.tuple.Triple.of(1, 2, 3));
    // An anonymous subclass holding the same value is not equal, so ValueHolder equality takes the
    // runtime class into account.
    assertNotEquals(new ValueHolder<>("x"), new ValueHolder<String>("x") { });
  }

  @Test
  public void openEndRangeExcludesItsEnd() {
    OpenEndRange<Integer> range = new OpenEndRange<>(1, 5);
    assertTrue(range.contains(4));
    assertFalse(range.contains(5));
    // Any range whose start is not below its end is empty, and all empty ranges are equal: (3,3)
    // and (7,2) hold no values.
    assertEquals(new OpenEndRange<>(3, 3), new OpenEndRange<>(7, 2));
    assertEquals("1..<5", range.toString());
  }

  @Test
  public void pointHelpersCopyBeforeChanging() {
    Point p = new Point(7, 17);
    // The offset is added to both coordinates, turning (7,17) into (10,20), and the next assert
    // shows the argument was not changed.
    assertEquals(new Point(10, 20), PointUtilsKt.offsetPoint(p, 3));
    assertEquals(new Point(7, 17), p);
    assertEquals(new Point(-7, -17), PointUtilsKt.negatePoint(p));
  }

  @Test
  public void sequenceBuilderPassesSuspensionOnAndSkipsEmptyCollections() {
    int[] calls = new int[1];
    // The iterator overload of yieldAll is overridden to count its calls and report suspension, so
    // the checks below test the collection overload that the class itself provides.
    SequenceBuilder<Integer> scope = new SequenceBuilder<Integer>() {
      @Override public Object yieldAll(Iterator<? extends Integer> it, Continuation<? super Unit> c) {
        calls[0]++;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }
      @Override public Object yieldValue(Integer t, Continuation<? super Unit> c) { return Unit.INSTANCE; }
    };
    // An empty collection returns Unit without reaching the iterator overload; a one-element
    // collection delegates, and its suspended marker is passed back unchanged, so the counter ends
    // at 1.
    assertSame(Unit.INSTANCE, scope.yieldAll(Collections.<Integer>emptyList(), null));
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), scope.yieldAll(Collections.singletonList(1), null));
    assertEquals(1, calls[0]);
  }

  @Test
  public void relativeDateFormatterGivesTimeTodayWeekdayYesterdayAndDateOtherwise() {
    // AppSdk.INSTANCE is shared across tests, so the language is saved here and restored in
    // finally, even when an assert fails.
    AppSdk.INSTANCE.application = org.robolectric.RuntimeEnvironment.getApplication();
    String language = AppSdk.INSTANCE.language;
    try {
      AppSdk.INSTANCE.language = "en";
      long now = System.currentTimeMillis();
      // A timestamp from today formats as hours and minutes only.
      String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(now));
      assertEquals(time, RelativeDateFormatter.formatDateWithYear(now));
      // A zero timestamp formats as an empty string.
      assertEquals("", RelativeDateFormatter.formatDateShort(0L));
      java.util.Calendar day = java.util.Calendar.getInstance();
      day.set(2001, java.util.Calendar.MARCH, 5, 9, 7);
      // A timestamp from a past year gets the full month name and the year in English, and the
      // short format then changes with the language.
      assertEquals("March 05, 2001 09:07", RelativeDateFormatter.formatDateWithYear(day.getTimeInMillis()));
      assertEquals("03/05/2001", RelativeDateFormatter.formatDateShort(day.getTimeInMillis()));
      AppSdk.INSTANCE.language = "zh";
      assertEquals("2001年03月05日", RelativeDateFormatter.formatDateShort(day.getTimeInMillis()));
      day.setTimeInMillis(now - 24L * 60 * 60 * 1000);
      // The weekday check needs yesterday in the current year, so the test is skipped when
      // yesterday is the first day of the year.
      org.junit.Assume.assumeTrue(day.get(java.util.Calendar.DAY_OF_YEAR) > 1);
      int[] shortDays = {ResString.SUNDAY_SHORT, ResString.MONDAY_SHORT, ResString.TUESDAY_SHORT,
          ResString.WEDNESDAY_SHORT, ResString.THURSDAY_SHORT, ResString.FRIDAY_SHORT, ResString.SATURDAY_SHORT};
      // Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 indexes this array, which starts
      // at Sunday.
      int res = shortDays[day.get(java.util.Calendar.DAY_OF_WEEK) - 1];
      assertEquals(AppSdk.getStringRes(res), RelativeDateFormatter.formatDateShort(day.getTimeInMillis()));
    } finally {
      AppSdk.INSTANCE.language = language;
    }
  }

  @Test
  public void isbnItemIsAnIsbnResult() {
    IsbnItem item = new IsbnItem("9780201633610");
    // The item reports the ISBN result type and shows the digits it was given unchanged.
    assertEquals(ParsedResultType.ISBN, item.getType());
    assertEquals("9780201633610", item.getDisplayResult());
  }

  @Test
  public void weightedRoundRobinPicksEachItemAsOftenAsItsWeight() {
    // Two anonymous subclasses give two distinct items; LinkedHashMap keeps them in insertion
    // order, a first.
    WeightedItem a = new WeightedItem() { };
    WeightedItem b = new WeightedItem() { };
    java.util.Map<WeightedItem, Integer> weights = new java.util.LinkedHashMap<>();
    weights.put(a, 3);
    weights.put(b, 1);
    WeightedRoundRobin robin = new WeightedRoundRobin(weights);
    java.util.List<WeightedItem> picks = new java.util.ArrayList<>();
    // Drains the robin until it is empty: with weights 3 and 1 there are exactly 4 picks, in the
    // order a, b, a, a.
    while (!robin.isEmpty()) {
      picks.add(robin.next());
    }
    assertEquals(java.util.Arrays.asList(a, b, a, a), picks);
  }

  @Test
  public void decimalMathIsExactAndRoundsAsAsked() {
    // 0.1 plus 0.2 comes out as exactly "0.3", not as the binary double sum.
    assertEquals("0.3", DecimalMath.addDoubles$default(0.1, 0.2, 0, null, false, 14, null));
    // 10 divided by 3 at scale 2 with UP rounding gives 3.34, because any remainder rounds away
    // from zero.
    assertEquals("3.34", DecimalMath.divideStrings("10", "3", 2, java.math.RoundingMode.UP, true));
    // DOWN truncates -1.239 to -1.23, toward zero.
    assertEquals("-1.23", DecimalMath.addDoubles(-1.239, 0, 2, java.math.RoundingMode.DOWN, true));
    // Division by zero and an unparsable operand both give an empty string instead of throwing.
    assertEquals("", DecimalMath.divideStrings("1", "0", 2, java.math.RoundingMode.UP, true));
    assertEquals("", DecimalMath.addStrings("1.x", "1", 2, java.math.RoundingMode.UP, true));
  }
}
