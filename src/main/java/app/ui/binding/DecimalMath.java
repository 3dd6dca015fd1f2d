/*
 * Does exact decimal add, subtract, multiply, divide, rescale and format work on doubles, ints,
 * longs, numeric strings and BigDecimal values. The arithmetic methods return the result as plain,
 * non-exponent text. Each of them takes the same path: an optional input check that returns "",
 * conversion of both operands to BigDecimal, the operation, an optional setScale with the caller's
 * rounding mode, an optional stripTrailingZeros, then toPlainString. Each method with optional
 * parameters has a partner ending in $default that reads a bit mask, puts scale -1,
 * RoundingMode.DOWN or plain true into the parameters whose bits are set, and forwards the call.
 * Every method is static and works only on its arguments, so no state is shared and no call order
 * matters.
 */
package app.ui.binding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exact decimal arithmetic helpers built on BigDecimal. A scale of -1 leaves the result unscaled;
 * numeric strings must match "-?\d+(\.\d+)?" or the helpers return an empty string.
 */
@SourceDebugExtension(
   "SMAP\nMathEx.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MathEx.kt\ncom/example/base/base/util/MathExKt\n*L\n1#1,630:1\n122#1:631\n122#1:632\n122#1:633\n122#1:634\n122#1:635\n122#1:636\n48#1,2:637\n122#1:639\n48#1,2:640\n122#1:642\n48#1,2:643\n122#1:645\n48#1,2:646\n122#1:648\n48#1,2:649\n122#1:651\n48#1,2:652\n122#1:654\n10#1:655\n48#1,2:656\n122#1:658\n10#1:659\n48#1,2:660\n122#1:662\n10#1:663\n48#1,2:664\n122#1:666\n10#1:667\n48#1,2:668\n122#1:670\n10#1:671\n48#1,2:672\n122#1:674\n10#1:675\n48#1,2:676\n122#1:678\n48#1,2:679\n122#1:681\n48#1,2:682\n122#1:684\n10#1:685\n48#1,2:686\n122#1:688\n10#1:689\n48#1,2:690\n122#1:692\n10#1:693\n48#1,2:694\n122#1:696\n10#1:697\n48#1,2:698\n122#1:700\n48#1,2:701\n122#1:703\n48#1,2:704\n122#1:706\n48#1,2:707\n122#1:709\n48#1,2:710\n122#1:712\n48#1,2:713\n122#1:715\n48#1,2:716\n122#1:718\n10#1:719\n48#1,2:720\n122#1:722\n10#1:723\n48#1,2:724\n122#1:726\n10#1:727\n48#1,2:728\n122#1:730\n10#1:731\n48#1,2:732\n122#1:734\n10#1:735\n48#1,2:736\n122#1:738\n10#1:739\n48#1,2:740\n122#1:742\n10#1:743\n48#1,2:744\n122#1:746\n10#1:747\n48#1,2:748\n122#1:750\n48#1,2:751\n122#1:753\n48#1,2:754\n122#1:756\n48#1,2:757\n122#1:759\n48#1,2:760\n122#1:762\n48#1,2:763\n122#1:765\n48#1,2:766\n122#1:768\n10#1:769\n48#1,2:770\n122#1:772\n10#1:773\n48#1,2:774\n122#1:776\n10#1:777\n48#1,2:778\n122#1:780\n10#1:781\n48#1,2:782\n122#1:784\n10#1:785\n48#1,2:786\n122#1:788\n10#1:789\n48#1,2:790\n122#1:792\n48#1,2:793\n122#1:795\n48#1,2:796\n122#1:798\n48#1,2:799\n122#1:801\n48#1,2:802\n122#1:804\n48#1,2:805\n122#1:807\n48#1,2:808\n122#1:810\n10#1:811\n48#1,2:812\n122#1:814\n10#1:815\n48#1,2:816\n122#1:818\n10#1:819\n48#1,2:820\n122#1:822\n10#1:823\n48#1,2:824\n122#1:826\n10#1:827\n48#1,2:828\n122#1:830\n10#1:831\n48#1,2:832\n122#1:834\n*S KotlinDebug\n*F\n+ 1 MathEx.kt\ncom/example/base/base/util/MathExKt\n*L\n58#1:631\n67#1:632\n76#1:633\n84#1:634\n93#1:635\n115#1:636\n171#1:637,2\n171#1:639\n171#1:640,2\n171#1:642\n188#1:643,2\n189#1:645\n188#1:646,2\n189#1:648\n205#1:649,2\n206#1:651\n205#1:652,2\n206#1:654\n220#1:655\n221#1:656,2\n222#1:658\n220#1:659\n221#1:660,2\n222#1:662\n237#1:663\n238#1:664,2\n239#1:666\n237#1:667\n238#1:668,2\n239#1:670\n253#1:671\n254#1:672,2\n255#1:674\n253#1:675\n254#1:676,2\n255#1:678\n269#1:679,2\n270#1:681\n269#1:682,2\n270#1:684\n284#1:685\n285#1:686,2\n286#1:688\n284#1:689\n285#1:690,2\n286#1:692\n300#1:693\n301#1:694,2\n302#1:696\n300#1:697\n301#1:698,2\n302#1:700\n319#1:701,2\n320#1:703\n319#1:704,2\n320#1:706\n335#1:707,2\n339#1:709\n335#1:710,2\n339#1:712\n355#1:713,2\n359#1:715\n355#1:716,2\n359#1:718\n373#1:719\n375#1:720,2\n379#1:722\n373#1:723\n375#1:724,2\n379#1:726\n393#1:727\n395#1:728,2\n399#1:730\n393#1:731\n395#1:732,2\n399#1:734\n413#1:735\n415#1:736,2\n419#1:738\n413#1:739\n415#1:740,2\n419#1:742\n433#1:743\n435#1:744,2\n439#1:746\n433#1:747\n435#1:748,2\n439#1:750\n455#1:751,2\n455#1:753\n455#1:754,2\n455#1:756\n469#1:757,2\n470#1:759\n469#1:760,2\n470#1:762\n485#1:763,2\n486#1:765\n485#1:766,2\n486#1:768\n500#1:769\n501#1:770,2\n502#1:772\n500#1:773\n501#1:774,2\n502#1:776\n516#1:777\n517#1:778,2\n518#1:780\n516#1:781\n517#1:782,2\n518#1:784\n532#1:785\n533#1:786,2\n534#1:788\n532#1:789\n533#1:790,2\n534#1:792\n550#1:793,2\n550#1:795\n550#1:796,2\n550#1:798\n564#1:799,2\n565#1:801\n564#1:802,2\n565#1:804\n580#1:805,2\n581#1:807\n580#1:808,2\n581#1:810\n595#1:811\n596#1:812,2\n597#1:814\n595#1:815\n596#1:816,2\n597#1:818\n611#1:819\n612#1:820,2\n613#1:822\n611#1:823\n612#1:824,2\n613#1:826\n627#1:827\n628#1:828,2\n629#1:830\n627#1:831\n628#1:832,2\n629#1:834\n*E\n"
)
public final class DecimalMath {
   // Adds two doubles through their shortest decimal text from String.valueOf, so 0.1 is taken as
   // exactly 0.1 rather than its binary expansion. Example: addDoubles(0.1, 0.2, 2, DOWN, true)
   // sums to 0.3, rescales to 0.30, strips to 0.3 and returns "0.3". With plain false it returns
   // "0.30". NaN or an infinite input gives text BigDecimal cannot parse, so the constructor
   // throws NumberFormatException.
   @NotNull
   public static final String addDoubles(double value, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      // A null rounding mode fails here, before any arithmetic. The same kind of check opens every
      // method in this class that has non-null object parameters.
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).add(new BigDecimal(String.valueOf(other)));
      Intrinsics.checkNotNullExpressionValue(result, "add(...)");
      // The scale is applied before stripping, so rounding happens at the requested digit and the
      // strip can then remove any zeros the rescale padded. With scale -1 the sum keeps the larger
      // of the two operand scales.
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         // Stripping can leave a negative scale, as when 100 becomes 1E+2. toPlainString below
         // still prints that as "100", never in exponent form.
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Replaces each parameter whose bit is set in mask: 2 gives scale -1, 4 gives DOWN, 8 gives
   // plain true. Example: mask 14 calls addDoubles(value, other, -1, DOWN, true), so the exact sum
   // comes back with trailing zeros removed.
   public static String addDoubles$default(double value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addDoubles(value, other, scale, roundingMode, plain);
   }

   // The int converts exactly through BigDecimal.valueOf at scale 0, so with scale -1 the result
   // keeps the double's scale. addInt(1.5, 2, -1, DOWN, false) gives "3.5". addInt(2.0, 3, -1,
   // DOWN, false) gives "5.0", while plain true gives "5".
   @NotNull
   public static final String addInt(double value, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).add(java.math.BigDecimal.valueOf(other));
      Intrinsics.checkNotNullExpressionValue(result, "add(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true. Mask 8 alone keeps the
   // caller's scale and rounding mode and only forces stripping.
   public static String addInt$default(double value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addInt(value, other, scale, roundingMode, plain);
   }

   // The addend is used only when it matches the whole pattern. "+1", ".5", "1.", "1e3", " 1" and
   // "" all return "" instead of throwing. Example: addNumericString(1.25, "0.005", 2, HALF_UP,
   // false) sums to 1.255, rounds to 1.26 and returns "1.26".
   @NotNull
   public static final String addNumericString(double value, @NotNull String addend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(addend, "addend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      // Regex.matches needs the entire string to fit the pattern, not just a substring. That keeps
      // new BigDecimal from ever seeing text it would reject in this method.
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(addend)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).add(new BigDecimal(addend));
         Intrinsics.checkNotNullExpressionValue(result, "add(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask select scale -1, DOWN and plain true. The addend string is always
   // passed through unchanged.
   public static String addNumericString$default(double value, String addend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addNumericString(value, addend, scale, roundingMode, plain);
   }

   // The BigDecimal addend is not checked against the pattern, and its own scale flows into the
   // sum. 1.0 plus 2.500 gives 3.500 at scale -1: that is "3.5" when plain is true or "3.500" when
   // false.
   @NotNull
   public static final String addBigDecimal(double value, @NotNull BigDecimal addend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(addend, "addend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).add(addend);
      Intrinsics.checkNotNullExpressionValue(result, "add(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before forwarding to
   // addBigDecimal.
   public static String addBigDecimal$default(double value, BigDecimal addend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addBigDecimal(value, addend, scale, roundingMode, plain);
   }

   // Only the string operand is checked against the pattern; the double goes through
   // String.valueOf. "10.10" plus 0.05 at scale -1 gives 10.15, and "abc" plus anything gives "".
   // A double printed in exponent form, such as 1.0E-5, still parses because BigDecimal accepts
   // that notation.
   @NotNull
   public static final String addStringAndDouble(@NotNull String number, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(number)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(number)).add(new BigDecimal(String.valueOf(other)));
         Intrinsics.checkNotNullExpressionValue(result, "add(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the string-plus-double
   // addition.
   public static String addStringAndDouble$default(String value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addStringAndDouble(value, other, scale, roundingMode, plain);
   }

   // Both strings must match the pattern, otherwise control falls through to the closing empty
   // return. Example: addStrings("1.005", "2", 2, HALF_EVEN, true) sums to 3.005. Half-even
   // rounding keeps the even digit, giving 3.00, and stripping then gives "3".
   @NotNull
   public static final String addStrings(@NotNull String number, @NotNull String addend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(addend, "addend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (numberRegex.matches(number)) {
         numberRegex = new Regex("-?\\d+(\\.\\d+)?");
         if (numberRegex.matches(addend)) {
            BigDecimal result = (new BigDecimal(number)).add(new BigDecimal(addend));
            Intrinsics.checkNotNullExpressionValue(result, "add(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      }

      // Reached when either operand fails the pattern.
      return "";
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before addStrings runs its two
   // pattern checks.
   public static String addStrings$default(String value, String addend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return addStrings(value, addend, scale, roundingMode, plain);
   }

   // Renders a double with no exponent and no trailing zeros: 1.0E7 becomes "10000000" and 2.0
   // becomes "2". There is no scale or rounding option. NaN and the infinities throw
   // NumberFormatException from the constructor.
   @NotNull
   public static final String toPlain(double value) {
      BigDecimal stripped = (new BigDecimal(String.valueOf(value))).stripTrailingZeros();
      String text = stripped.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Null maps to the fixed text "0.00", which keeps two decimals, while any non-null input is
   // stripped, so "0.00" itself comes back as "0". The text is not checked against the pattern:
   // malformed input throws NumberFormatException, and exponent forms such as "1e3" are accepted
   // and give "1000".
   @NotNull
   public static final String normalizeString(@Nullable String number) {
      if (number == null) {
         return "0.00";
      } else {
         BigDecimal stripped = (new BigDecimal(number)).stripTrailingZeros();
         String text = stripped.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // With plain true the value is stripped and then printed; with plain false the parsed value is
   // printed as written. "1.500" gives "1.5" or "1.500", and "1E+2" gives "100" either way. There
   // is no pattern check, so malformed text throws NumberFormatException.
   @NotNull
   public static final String formatString(@NotNull String number, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      BigDecimal bd = new BigDecimal(number);
      String text;
      if (plain) {
         String stripped = bd.stripTrailingZeros().toPlainString();
         text = stripped;
      } else {
         text = bd.toPlainString();
      }

      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bit 1 of mask sets plain to true. With that default, formatString("2.50") returns "2.5".
   public static String formatString$default(String value, boolean plain, int mask, Object handler) {
      if ((mask & 1) != 0) {
         plain = true;
      }

      return formatString(value, plain);
   }

   // Parses with no pattern check, so exponent forms are accepted and anything BigDecimal rejects
   // throws NumberFormatException.
   @NotNull
   public static final BigDecimal toBigDecimal(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      return new BigDecimal(text);
   }

   // Null text counts as not less and gives false instead of throwing; target must be non-null.
   // compareTo ignores scale, so isLessThan("1.50", "1.5") is false and isLessThan("-1", "0") is
   // true.
   public static final boolean isLessThan(@Nullable String text, @NotNull String target) {
      Intrinsics.checkNotNullParameter(target, "target");
      if (text == null) {
         return false;
      } else {
         return (new BigDecimal(text)).compareTo(new BigDecimal(target)) < 0;
      }
   }

   // Uses compareTo greater than zero, with null text giving false: isGreaterThan("2.0", "1.99")
   // is true and isGreaterThan("1.0", "1") is false. Either string that BigDecimal cannot parse
   // throws NumberFormatException.
   public static final boolean isGreaterThan(@Nullable String text, @NotNull String target) {
      Intrinsics.checkNotNullParameter(target, "target");
      if (text == null) {
         return false;
      } else {
         return (new BigDecimal(text)).compareTo(new BigDecimal(target)) > 0;
      }
   }

   // The parameter order here is scale, plain, rounding mode. Scale -1 skips BigDecimal and
   // returns String.valueOf, so plain and the rounding mode have no effect, and large values keep
   // exponent form, as in "1.0E7". Otherwise formatDouble(3.14159, 2, true, DOWN) gives "3.14",
   // and formatDouble(3.0, 2, false, DOWN) gives "3.00", or "3" with plain true.
   @NotNull
   public static final String formatDouble(double value, int scale, boolean plain, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (scale == -1) {
         return String.valueOf(value);
      } else {
         BigDecimal scaled = (new BigDecimal(String.valueOf(value))).setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(scaled, "setScale(...)");
         BigDecimal stripped;
         if (plain) {
            stripped = scaled.stripTrailingZeros();
         } else {
            stripped = scaled;
         }

         BigDecimal bd = stripped;
         String text = bd.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // The mask bits follow this method's parameter order: 1 resets scale to -1, 2 sets plain to
   // true, 4 sets DOWN. So mask 7 returns String.valueOf(value).
   public static String formatDouble$default(double value, int scale, boolean plain, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         plain = true;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return formatDouble(value, scale, plain, roundingMode);
   }

   // Converts through String.valueOf(float), so 0.1f is read as 0.1 and not as its longer double
   // value. There is no plain flag: a rescaled result is always stripped, so formatFloat(2.5f, 2,
   // DOWN) gives "2.5", not "2.50". Scale -1 returns the float's own text, such as "2.5".
   @NotNull
   public static final String formatFloat(float value, int scale, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (scale == -1) {
         return String.valueOf(value);
      } else {
         BigDecimal bd = (new BigDecimal(String.valueOf(value))).setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(bd, "setScale(...)");
         String text = bd.stripTrailingZeros().toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bit 1 of mask resets scale to -1 and bit 2 sets DOWN, matching this method's two optional
   // parameters.
   public static String formatFloat$default(float value, int scale, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return formatFloat(value, scale, roundingMode);
   }

   // Scale -1 returns the integer text directly. Otherwise valueOf gives scale 0, and a positive
   // scale only pads zeros: formatInt(7, 2, false, DOWN) gives "7.00", and plain true gives "7". A
   // negative scale other than -1 rounds to tens, hundreds and so on: formatInt(1234, -2, false,
   // DOWN) gives "1200".
   @NotNull
   public static final String formatInt(int value, int scale, boolean plain, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (scale == -1) {
         return String.valueOf(value);
      } else {
         BigDecimal bd = java.math.BigDecimal.valueOf(value).setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(bd, "setScale(...)");
         BigDecimal stripped;
         if (plain) {
            stripped = bd.stripTrailingZeros();
         } else {
            stripped = bd;
         }

         bd = stripped;
         String text = bd.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Uses the same bit layout as formatDouble's partner: 1 for scale -1, 2 for plain true, 4 for
   // DOWN.
   public static String formatInt$default(int value, int scale, boolean plain, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         plain = true;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return formatInt(value, scale, plain, roundingMode);
   }

   // Null maps to "0.0". Scale -1 returns the input string unchanged and unparsed, so malformed
   // text throws only once a real scale is given. A rescaled value is always stripped:
   // formatOrZero("2.345", 2, HALF_UP) gives "2.35", "2.999" with scale 2 and DOWN gives "2.99",
   // and "2.000" gives "2".
   @NotNull
   public static final String formatOrZero(@Nullable String number, int scale, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (number == null) {
         return "0.0";
      } else if (scale == -1) {
         return number;
      } else {
         BigDecimal scaled = (new BigDecimal(number)).setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(scaled, "setScale(...)");
         String text = scaled.stripTrailingZeros().toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bit 1 of mask resets scale to -1 and bit 2 sets DOWN. With both defaults the input string
   // comes back as given.
   public static String formatOrZero$default(String value, int scale, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return formatOrZero(value, scale, roundingMode);
   }

   // Scale -1 returns the input as given, with no parsing. Otherwise the text is parsed, rescaled
   // and stripped if plain is set. ("1.2", 3, false, DOWN) gives "1.200", and with plain true it
   // gives "1.2". Text BigDecimal cannot parse throws NumberFormatException.
   @NotNull
   public static final String formatStringScale(@NotNull String number, int scale, boolean plain, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (scale == -1) {
         return number;
      } else {
         BigDecimal scaled = (new BigDecimal(number)).setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(scaled, "setScale(...)");
         BigDecimal stripped;
         if (plain) {
            stripped = scaled.stripTrailingZeros();
         } else {
            stripped = scaled;
         }

         scaled = stripped;
         String text = scaled.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 1, 2 and 4 of mask restore scale -1, plain true and DOWN, in this method's parameter
   // order.
   public static String formatStringScale$default(String value, int scale, boolean plain, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         plain = true;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return formatStringScale(value, scale, plain, roundingMode);
   }

   // Scale -1 returns the very same instance; any other scale returns a new value from setScale.
   // With RoundingMode.UNNECESSARY, a rescale that would drop nonzero digits throws
   // ArithmeticException, as does every setScale in this class.
   @NotNull
   public static final BigDecimal scaleDecimal(@NotNull BigDecimal value, int scale, @NotNull RoundingMode roundingMode) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (scale == -1) {
         return value;
      } else {
         BigDecimal scaled = value.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(scaled, "setScale(...)");
         return scaled;
      }
   }

   // Bit 1 of mask resets scale to -1, which returns the argument itself, and bit 2 sets DOWN.
   public static BigDecimal scaleDecimal$default(BigDecimal value, int scale, RoundingMode roundingMode, int mask, Object handler) {
      if ((mask & 1) != 0) {
         scale = -1;
      }

      if ((mask & 2) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      return scaleDecimal(value, scale, roundingMode);
   }

   // A zero divisor returns "" instead of letting divide throw ArithmeticException; -0.0 is caught
   // too, because it compares equal to 0.0. The two-argument divide rounds the quotient to the
   // dividend's scale with the given mode before the optional setScale. Example: 10.0 / 4.0 with
   // HALF_UP is exactly 2.5, which fits scale 1 and gives "2.5".
   @NotNull
   public static final String divideDoubles(double value, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (other == 0.0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).divide(new BigDecimal(String.valueOf(other)), roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before the zero check in
   // divideDoubles.
   public static String divideDoubles$default(double value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideDoubles(value, other, scale, roundingMode, plain);
   }

   // An int divisor of 0 returns "". Otherwise the quotient takes the double's scale, because
   // valueOf(int) has scale 0. 9.0 / 2 with HALF_UP gives 4.5, and 1.0 / 3 with DOWN gives 0.3
   // before any setScale.
   @NotNull
   public static final String divideByInt(double value, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (other == 0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).divide(java.math.BigDecimal.valueOf(other), roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the int-divisor division.
   public static String divideByInt$default(double value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideByInt(value, other, scale, roundingMode, plain);
   }

   // The divisor is first checked against the pattern, so the double parse below cannot throw. It
   // is then parsed as a double only to detect zero, so "0", "-0" and "0.000" all return "". The
   // division itself uses the exact BigDecimal of the string: 1.0 / "0.5" gives 2.0 at the
   // dividend's scale, or "2" when plain.
   @NotNull
   public static final String divideByString(double value, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(divisor, "divisor");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(divisor)) {
         return "";
      } else {
         // This double is used only for the zero test; the quotient is built from the string's
         // exact decimal value.
         double divisorValue = Double.parseDouble(divisor);
         if (divisorValue == 0.0) {
            return "";
         } else {
            BigDecimal result = (new BigDecimal(String.valueOf(value))).divide(new BigDecimal(divisor), roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before divideByString validates
   // the divisor.
   public static String divideByString$default(double value, String divisor, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideByString(value, divisor, scale, roundingMode, plain);
   }

   // Zero is detected with compareTo, which ignores scale, so 0, 0.00 and 0E+3 all return "". The
   // divisor's scale does not set the quotient's scale; the double's scale does, so 5.0 / 0.25
   // gives 20.0.
   @NotNull
   public static final String divideByBigDecimal(double value, @NotNull BigDecimal divisor, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(divisor, "divisor");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (divisor.compareTo(java.math.BigDecimal.ZERO) == 0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).divide(divisor, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the BigDecimal-divisor
   // division.
   public static String divideByBigDecimal$default(double value, BigDecimal divisor, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideByBigDecimal(value, divisor, scale, roundingMode, plain);
   }

   // The divisor goes through the same pattern and zero checks as divideByString, but the long
   // converts exactly through BigDecimal.valueOf at scale 0. The quotient therefore starts at
   // scale 0 and is rounded there with the given mode before any setScale: 10 / "4" with HALF_UP
   // gives 3, and 10 / "5" gives 2.
   @NotNull
   public static final String divideLongByString(long value, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(divisor, "divisor");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(divisor)) {
         return "";
      } else {
         // Parsed only to catch zero divisors such as "0.00"; the pattern check above guarantees
         // the parse succeeds.
         double divisorValue = Double.parseDouble(divisor);
         if (divisorValue == 0.0) {
            return "";
         } else {
            BigDecimal result = java.math.BigDecimal.valueOf(value).divide(new BigDecimal(divisor), roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the long-dividend division.
   public static String divideLongByString$default(long value, String divisor, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideLongByString(value, divisor, scale, roundingMode, plain);
   }

   // The string dividend is checked against the pattern before the double divisor is tested for
   // zero, and the quotient takes the string's scale. "12.00" / 5.0 with DOWN gives 2.40, shown as
   // "2.4" when plain.
   @NotNull
   public static final String divideStringByDouble(@NotNull String number, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(number)) {
         return "";
      } else if (other == 0.0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(number)).divide(new BigDecimal(String.valueOf(other)), roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the string-dividend
   // division.
   public static String divideStringByDouble$default(String value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideStringByDouble(value, other, scale, roundingMode, plain);
   }

   // Here a real scale is passed into divide, so the quotient is computed straight to that many
   // places. "1" / "3" with scale 4 and DOWN gives 0.3333, and the later setScale to the same
   // scale changes nothing. With scale -1 the quotient takes the dividend's scale, so "1" / "3"
   // gives 0.
   @NotNull
   public static final String divideStrings(@NotNull String number, @NotNull String divisor, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(divisor, "divisor");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (numberRegex.matches(number)) {
         numberRegex = new Regex("-?\\d+(\\.\\d+)?");
         if (numberRegex.matches(divisor)) {
            // Parsed as a double only to test for zero; the pattern check above guarantees the
            // parse succeeds.
            double divisorValue = Double.parseDouble(divisor);
            if (divisorValue == 0.0) {
               return "";
            }

            // A scale of -1 means "unscaled", so it must not be passed on to divide as a real scale.
            BigDecimal result = scale == -1
                  ? (new BigDecimal(number)).divide(new BigDecimal(divisor), roundingMode)
                  : (new BigDecimal(number)).divide(new BigDecimal(divisor), scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      }

      // Reached when either string fails the pattern.
      return "";
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true, which selects the divide call
   // that has no explicit scale.
   public static String divideStrings$default(String value, String divisor, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return divideStrings(value, divisor, scale, roundingMode, plain);
   }

   // Splits on every dot and counts the characters of the second piece only. "12.345" gives 3,
   // "12" gives 0 because there is one piece, "" returns 0 early, and "1.2.3" gives 1. There is no
   // numeric check, so "ab.cd" gives 2 and "." gives 0.
   public static final int countFractionDigits(@NotNull CharSequence number) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      if (number.length() == 0) {
         return 0;
      } else {
         CharSequence text = number;
         String delimiter = ".";
         List parts = StringsKt.split(text, new String[]{delimiter}, false, 0);
         return parts.isEmpty() ? 0 : (parts.size() < 2 ? 0 : ((String)parts.get(1)).toCharArray().length);
      }
   }

   // Applies the same split-based count to a String argument. Trailing zeros count as written, so
   // "3.10" gives 2.
   public static final int countFractionDigits(@NotNull String number) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      if (number.length() == 0) {
         return 0;
      } else {
         CharSequence text = number;
         String delimiter = ".";
         List parts = StringsKt.split(text, new String[]{delimiter}, false, 0);
         return parts.isEmpty() ? 0 : (parts.size() < 2 ? 0 : ((String)parts.get(1)).toCharArray().length);
      }
   }

   // Counts every character after the first dot, so it matches the split-based count for a single
   // dot but not for several: "1.2.3" gives 3 here. "12.345" gives 6 - (2 + 1) = 3, and text
   // without a dot gives 0.
   public static final int fractionLength(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      return StringsKt.contains(text, ".", false) ? text.length() - (StringsKt.indexOf(text, ".", 0, false) + 1) : 0;
   }

   // Null counts as not negative. "-0" and "-0.00" parse to zero and give false, "-0.01" gives
   // true, and unparsable text throws NumberFormatException.
   public static final boolean isNegative(@Nullable String text) {
      if (text == null) {
         return false;
      } else {
         return (new BigDecimal(text)).compareTo(java.math.BigDecimal.ZERO) < 0;
      }
   }

   // Null counts as not positive. compareTo ignores scale, so "0.00" gives false and "0.001" gives
   // true.
   public static final boolean isPositive(@Nullable String text) {
      if (text == null) {
         return false;
      } else {
         return (new BigDecimal(text)).compareTo(java.math.BigDecimal.ZERO) > 0;
      }
   }

   // Applies the same whole-string pattern the arithmetic helpers use as their input check.
   // "-12.5" and "007" are true; "+1", "1.", ".5", "1e3" and "" are false.
   public static final boolean isNumeric(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      return numberRegex.matches(text);
   }

   // Null yields false. The parsed value is compared with BigDecimal.ZERO through
   // Intrinsics.areEqual, which calls equals rather than compareTo.
   public static final boolean isZero(@Nullable String text) {
      return text == null ? false : Intrinsics.areEqual(new BigDecimal(text), java.math.BigDecimal.ZERO);
   }

   // A zero second factor returns "" rather than a zero string, while a zero first factor
   // multiplies normally: 0.0 times 2.0 gives "0" when plain. The product's scale is the sum of
   // the operand scales, so 1.5 times 1.5 gives 2.25 at scale -1, and with scale 1 and HALF_UP it
   // gives "2.3".
   @NotNull
   public static final String multiplyDoubles(double value, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (other == 0.0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).multiply(new BigDecimal(String.valueOf(other)));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before the zero-factor check in
   // multiplyDoubles.
   public static String multiplyDoubles$default(double value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyDoubles(value, other, scale, roundingMode, plain);
   }

   // An int factor of 0 returns "". Otherwise the product keeps the double's scale, because
   // valueOf(int) has scale 0: 2.5 times 3 gives 7.5, and 2.0 times 3 gives "6.0", or "6" with
   // plain.
   @NotNull
   public static final String multiplyByInt(double value, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (other == 0) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).multiply(java.math.BigDecimal.valueOf(other));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the int-factor product.
   public static String multiplyByInt$default(double value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyByInt(value, other, scale, roundingMode, plain);
   }

   // Only the pattern check guards the string factor, with no zero check, so "0" gives a zero
   // result such as "0" when plain. 1.1 times "1.1" gives 1.21, and with scale 1 and DOWN it gives
   // "1.2".
   @NotNull
   public static final String multiplyByString(double value, @NotNull String multiplier, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(multiplier, "multiplier");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(multiplier)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).multiply(new BigDecimal(multiplier));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before multiplyByString checks
   // the factor.
   public static String multiplyByString$default(double value, String multiplier, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyByString(value, multiplier, scale, roundingMode, plain);
   }

   // There is neither a zero check nor a pattern check. The factor's scale adds to the double's,
   // so 2.0 times 0.50 gives 1.000, shown as "1" when plain.
   @NotNull
   public static final String multiplyByBigDecimal(double value, @NotNull BigDecimal multiplier, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(multiplier, "multiplier");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).multiply(multiplier);
      Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the BigDecimal-factor
   // product.
   public static String multiplyByBigDecimal$default(double value, BigDecimal multiplier, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyByBigDecimal(value, multiplier, scale, roundingMode, plain);
   }

   // Both factors convert exactly at scale 0, so the product is an exact integer even past the
   // long range: Long.MAX_VALUE times 2 gives "18446744073709551614". A zero factor gives "0". A
   // positive scale pads zeros when plain is false, so 3 times 4 with scale 2 gives "12.00".
   @NotNull
   public static final String multiplyLongByInt(long value, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = java.math.BigDecimal.valueOf(value).multiply(java.math.BigDecimal.valueOf(other));
      Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the long-by-int product.
   public static String multiplyLongByInt$default(long value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyLongByInt(value, other, scale, roundingMode, plain);
   }

   // The multiplier is checked against the pattern, then the long's exact value is multiplied by
   // it. 3 times "0.25" gives 0.75, and with scale 1 and HALF_UP it gives "0.8".
   @NotNull
   public static final String multiplyLongByString(long value, @NotNull String multiplier, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(multiplier, "multiplier");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(multiplier)) {
         return "";
      } else {
         BigDecimal result = java.math.BigDecimal.valueOf(value).multiply(new BigDecimal(multiplier));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the long-by-string product.
   public static String multiplyLongByString$default(long value, String multiplier, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyLongByString(value, multiplier, scale, roundingMode, plain);
   }

   // Only the string is checked. The double factor has no zero guard here, so "5" times 0.0 gives
   // 0.0, shown as "0" when plain. "2.5" times 0.4 gives 1.00, or "1" when plain.
   @NotNull
   public static final String multiplyStringByDouble(@NotNull String number, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(number)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(number)).multiply(new BigDecimal(String.valueOf(other)));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the string-by-double
   // product.
   public static String multiplyStringByDouble$default(String value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyStringByDouble(value, other, scale, roundingMode, plain);
   }

   // The product keeps the string's scale: "1.25" times 4 gives 5.00, or "5" when plain. A zero
   // int gives a zero result, not "".
   @NotNull
   public static final String multiplyStringByInt(@NotNull String number, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(number)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(number)).multiply(java.math.BigDecimal.valueOf(other));
         Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the string-by-int product.
   public static String multiplyStringByInt$default(String value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyStringByInt(value, other, scale, roundingMode, plain);
   }

   // Both operands are nullable here, and either null returns "" before any pattern work. Both
   // must then match the pattern. "0.5" times "0.5" gives 0.25, and with scale 1 and HALF_EVEN it
   // gives "0.2".
   @NotNull
   public static final String multiplyStrings(@Nullable String number, @Nullable String other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      if (number != null && other != null) {
         Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
         if (!numberRegex.matches(number)) {
            return "";
         } else {
            numberRegex = new Regex("-?\\d+(\\.\\d+)?");
            if (!numberRegex.matches(other)) {
               return "";
            }

            BigDecimal result = (new BigDecimal(number)).multiply(new BigDecimal(other));
            Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      } else {
         return "";
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true; null operands pass through to
   // multiplyStrings unchanged.
   public static String multiplyStrings$default(String value, String other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return multiplyStrings(value, other, scale, roundingMode, plain);
   }

   // Formats an existing BigDecimal without rescaling. 1E+3 gives "1000" either way, and 1.500
   // gives "1.5" with plain or "1.500" without.
   @NotNull
   public static final String toPlainBigDecimal(@NotNull BigDecimal value, boolean plain) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      BigDecimal stripped = plain ? value.stripTrailingZeros() : value;
      String text = stripped.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bit 1 of mask sets plain to true, so the default call strips trailing zeros.
   public static String toPlainBigDecimal$default(BigDecimal value, boolean plain, int mask, Object handler) {
      if ((mask & 1) != 0) {
         plain = true;
      }

      return toPlainBigDecimal(value, plain);
   }

   // Subtracts through each double's exact decimal text, so 0.3 minus 0.1 gives 0.2 rather than
   // the floating-point 0.19999999999999998. With scale 0 and DOWN, 2.9 minus 0.4 is 2.5,
   // truncated to "2".
   @NotNull
   public static final String subtractDoubles(double value, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).subtract(new BigDecimal(String.valueOf(other)));
      Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the double subtraction.
   public static String subtractDoubles$default(double value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractDoubles(value, other, scale, roundingMode, plain);
   }

   // The int converts exactly at scale 0. 5.5 minus 2 gives 3.5, and 1.0 minus 3 gives -2.0, or
   // "-2" when plain.
   @NotNull
   public static final String subtractInt(double value, int other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).subtract(java.math.BigDecimal.valueOf(other));
      Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the int subtraction.
   public static String subtractInt$default(double value, int other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractInt(value, other, scale, roundingMode, plain);
   }

   // Only the subtrahend is checked against the pattern. 10.0 minus "0.25" gives 9.75, and minus
   // "-1" gives 11.0 because a leading minus is allowed; "1,5" returns "".
   @NotNull
   public static final String subtractString(double value, @NotNull String subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(subtrahend)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(String.valueOf(value))).subtract(new BigDecimal(subtrahend));
         Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before subtractString checks
   // the subtrahend.
   public static String subtractString$default(double value, String subtrahend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractString(value, subtrahend, scale, roundingMode, plain);
   }

   // The BigDecimal is used unchecked, and its scale joins the result's. 1.0 minus 0.125 gives
   // 0.875, and with scale 2 and HALF_UP it gives "0.88".
   @NotNull
   public static final String subtractBigDecimal(double value, @NotNull BigDecimal subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      BigDecimal result = (new BigDecimal(String.valueOf(value))).subtract(subtrahend);
      Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
      if (scale != -1) {
         result = result.setScale(scale, roundingMode);
         Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
      }

      if (plain) {
         result = result.stripTrailingZeros();
      }

      String text = result.toPlainString();
      Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
      return text;
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the BigDecimal subtraction.
   public static String subtractBigDecimal$default(double value, BigDecimal subtrahend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractBigDecimal(value, subtrahend, scale, roundingMode, plain);
   }

   // "1.00" minus 0.5 gives 0.50, or "0.5" when plain. A string that fails the pattern returns ""
   // before the double is converted.
   @NotNull
   public static final String subtractDoubleFromString(@NotNull String number, double other, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (!numberRegex.matches(number)) {
         return "";
      } else {
         BigDecimal result = (new BigDecimal(number)).subtract(new BigDecimal(String.valueOf(other)));
         Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
         if (scale != -1) {
            result = result.setScale(scale, roundingMode);
            Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
         }

         if (plain) {
            result = result.stripTrailingZeros();
         }

         String text = result.toPlainString();
         Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
         return text;
      }
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true for the string-minus-double
   // subtraction.
   public static String subtractDoubleFromString$default(String value, double other, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractDoubleFromString(value, other, scale, roundingMode, plain);
   }

   // Both strings must match the pattern, or control falls through to the closing empty return.
   // "5" minus "7.5" gives -2.5, and with scale 0 and HALF_UP it gives "-3", because HALF_UP
   // rounds the magnitude away from zero.
   @NotNull
   public static final String subtractStrings(@NotNull String number, @NotNull String subtrahend, int scale, @NotNull RoundingMode roundingMode, boolean plain) {
      Intrinsics.checkNotNullParameter(number, "<this>");
      Intrinsics.checkNotNullParameter(subtrahend, "subtrahend");
      Intrinsics.checkNotNullParameter(roundingMode, "roundingMode");
      Regex numberRegex = new Regex("-?\\d+(\\.\\d+)?");
      if (numberRegex.matches(number)) {
         numberRegex = new Regex("-?\\d+(\\.\\d+)?");
         if (numberRegex.matches(subtrahend)) {
            BigDecimal result = (new BigDecimal(number)).subtract(new BigDecimal(subtrahend));
            Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
            if (scale != -1) {
               result = result.setScale(scale, roundingMode);
               Intrinsics.checkNotNullExpressionValue(result, "setScale(...)");
            }

            if (plain) {
               result = result.stripTrailingZeros();
            }

            String text = result.toPlainString();
            Intrinsics.checkNotNullExpressionValue(text, "toPlainString(...)");
            return text;
         }
      }

      // Reached when either operand fails the pattern.
      return "";
   }

   // Bits 2, 4 and 8 of mask restore scale -1, DOWN and plain true before subtractStrings runs its
   // two pattern checks.
   public static String subtractStrings$default(String value, String subtrahend, int scale, RoundingMode roundingMode, boolean plain, int mask, Object handler) {
      if ((mask & 2) != 0) {
         scale = -1;
      }

      if ((mask & 4) != 0) {
         roundingMode = RoundingMode.DOWN;
      }

      if ((mask & 8) != 0) {
         plain = true;
      }

      return subtractStrings(value, subtrahend, scale, roundingMode, plain);
   }
}
