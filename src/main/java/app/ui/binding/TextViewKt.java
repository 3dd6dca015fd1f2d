package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * TextView helpers that build spans; flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
 */
public final class TextViewKt {
    /**
     * Appends text with a color and pixel size; null or empty text leaves the view unchanged.
     */
    @NonNull
    public static final TextView appendStyledText(@NonNull TextView $this$appendStyledText, @Nullable CharSequence text, @ColorInt int colorRes, @DimenRes int sizeRes) {
        Intrinsics.checkNotNullParameter($this$appendStyledText, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The color argument is used directly as a color int, not resolved as a resource.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorRes);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan($this$appendStyledText.getContext().getResources().getDimensionPixelSize(sizeRes), false);
            builder.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            $this$appendStyledText.append(builder);
        }
        return $this$appendStyledText;
    }

    @NonNull
    public static final TextView appendColored(@NonNull TextView $this$appendColored, @Nullable String text, int colorInt) {
        Intrinsics.checkNotNullParameter($this$appendColored, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(colorInt), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            $this$appendColored.append(builder);
        }
        return $this$appendColored;
    }

    @NonNull
    public static final TextView appendSized(@NonNull TextView $this$appendSized, @Nullable String text, @DimenRes int sizeRes) {
        Intrinsics.checkNotNullParameter($this$appendSized, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new AbsoluteSizeSpan($this$appendSized.getContext().getResources().getDimensionPixelSize(sizeRes), false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            $this$appendSized.append(builder);
        }
        return $this$appendSized;
    }

    /**
     * True for null or zero-length text.
     */
    public static final boolean isTextEmpty(@NonNull TextView $this$isTextEmpty) {
        Intrinsics.checkNotNullParameter($this$isTextEmpty, "<this>");
        CharSequence text = $this$isTextEmpty.getText();
        return text == null || text.length() == 0;
    }

    @NonNull
    public static final TextView highlightText(@NonNull TextView $this$highlightText, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$highlightText, "<this>");
        CharSequence text = $this$highlightText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() != 0 && keyword != null && keyword.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder($this$highlightText.getText());
            CharSequence searchText = $this$highlightText.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            // The trailing 6 and 4 select defaults in the search helper; the first call starts at
            // 0, the loop calls pass the start index.
            int index = StringsKt.indexOf(searchText, keyword, 0, false);
            while (index != -1) {
                int end = index + keyword.length();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes at end, so matches never overlap; "aa" in "aaaa" gives two
                // spans, at 0 and 2.
                searchText = $this$highlightText.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, keyword, end, false);
            }
            $this$highlightText.setText(spannable);
        }
        return $this$highlightText;
    }

    /**
     * Same as highlightText but color only, without bold.
     */
    @NonNull
    public static final TextView highlightColor(@NonNull TextView $this$highlightColor, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$highlightColor, "<this>");
        CharSequence text = $this$highlightColor.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() != 0 && keyword != null && keyword.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder($this$highlightColor.getText());
            CharSequence searchText = $this$highlightColor.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            int index = StringsKt.indexOf(searchText, keyword, 0, false);
            while (index != -1) {
                int end = index + keyword.length();
                spannable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchText = $this$highlightColor.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, keyword, end, false);
            }
            $this$highlightColor.setText(spannable);
        }
        return $this$highlightColor;
    }

    /**
     * Bit 16 of the mask marks keepDefault as omitted, which then defaults to false.
     */
    public static void setPartialStyle$default(TextView textView, String str, String str2, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 16) != 0) {
            z = false;
        }
        setPartialStyle(textView, str, str2, i, i2, z);
    }

    /**
     * With keepDefault the whole text gets the given style and matches keep the view's own color
     * and size; otherwise the roles swap.
     */
    public static final void setPartialStyle(@NonNull TextView $this$setPartialStyle, @Nullable String text, @Nullable String partialText, @ColorInt int color, @DimenRes int textSize, boolean keepDefault) {
        Intrinsics.checkNotNullParameter($this$setPartialStyle, "<this>");
        // Null or empty text or partialText returns without changing the view.
        if (text == null || text.length() == 0 || partialText == null || partialText.length() == 0) {
            return;
        }
        SpannableStringBuilder spannableTxt = new SpannableStringBuilder(text);
        if (keepDefault) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan($this$setPartialStyle.getContext().getResources().getDimensionPixelSize(textSize), false);
            spannableTxt.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTxt.setSpan(absoluteSizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // getTextSize is in pixels, matching AbsoluteSizeSpan with dip=false; the cast
            // truncates, so 42.7 becomes 42.
            spannableTxt.setSpan(new AbsoluteSizeSpan((int) $this$setPartialStyle.getTextSize(), false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int index = StringsKt.indexOf(text, partialText, 0, false);
        while (index != -1) {
            int end = index + partialText.length();
            ForegroundColorSpan foregroundPart = new ForegroundColorSpan(keepDefault ? $this$setPartialStyle.getTextColors().getDefaultColor() : color);
            AbsoluteSizeSpan sizePart = new AbsoluteSizeSpan(keepDefault ? (int) $this$setPartialStyle.getTextSize() : $this$setPartialStyle.getContext().getResources().getDimensionPixelSize(textSize), false);
            spannableTxt.setSpan(foregroundPart, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTxt.setSpan(sizePart, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, partialText, end, false);
        }
        $this$setPartialStyle.setText(spannableTxt);
    }

    @NonNull
    public static final TextView setSizeHighlight(@NonNull TextView $this$setSizeHighlight, @Nullable String text, @DimenRes int textSize) {
        Intrinsics.checkNotNullParameter($this$setSizeHighlight, "<this>");
        CharSequence text2 = $this$setSizeHighlight.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        if (text2.length() != 0 && text != null && text.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder($this$setSizeHighlight.getText());
            spannable.setSpan(new AbsoluteSizeSpan((int) $this$setSizeHighlight.getTextSize(), false), 0, $this$setSizeHighlight.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence searchText = $this$setSizeHighlight.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            int index = StringsKt.indexOf(searchText, text, 0, false);
            while (index != -1) {
                int end = index + text.length();
                spannable.setSpan(new AbsoluteSizeSpan($this$setSizeHighlight.getContext().getResources().getDimensionPixelSize(textSize), false), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchText = $this$setSizeHighlight.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, text, end, false);
            }
            $this$setSizeHighlight.setText(spannable);
        }
        return $this$setSizeHighlight;
    }

    /**
     * Fake bold is drawn by the paint for the whole view; invalidate forces a redraw.
     */
    @Nullable
    public static final TextView setBold(@NonNull TextView $this$setBold, boolean boldText) {
        Intrinsics.checkNotNullParameter($this$setBold, "<this>");
        $this$setBold.getPaint().setFakeBoldText(boldText);
        $this$setBold.invalidate();
        return $this$setBold;
    }

    /**
     * Makes every occurrence of each clickText entry clickable, reporting the matched key to the
     * listener.
     */
    public static final void setClickableText(@NonNull TextView $this$setClickableText, @ColorInt int color, @Nullable String text, @NonNull String[] clickText, @NonNull Function1<? super String, Unit> clickListener) {
        Intrinsics.checkNotNullParameter($this$setClickableText, "<this>");
        Intrinsics.checkNotNullParameter(clickText, "clickText");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Null text clears the view and leaves the movement method untouched.
        if (text == null) {
            $this$setClickableText.setText("");
            return;
        }
        // A zero highlight color hides the tap highlight behind clicked spans.
        $this$setClickableText.setHighlightColor(0);
        // A movement method is needed for ClickableSpan to receive taps.
        $this$setClickableText.setMovementMethod(new LinkMovementMethod());
        SpannableStringBuilder clickString = new SpannableStringBuilder(text);
        for (String key : clickText) {
            int index = StringsKt.indexOf(text, key, 0, false);
            while (index != -1) {
                int end = index + key.length();
                // Occurrences of overlapping keys get separate spans; a tap may hit more than one.
                clickString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intrinsics.checkNotNullParameter(widget, "widget");
                        clickListener.invoke(key);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        Intrinsics.checkNotNullParameter(ds, "ds");
                        ds.setColor(color);
                        // Span text takes the given color with no underline.
                        ds.setUnderlineText(false);
                    }
                }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = StringsKt.indexOf(text, key, end, false);
            }
        }
        $this$setClickableText.setText(clickString);
    }

    @NonNull
    public static final TextView highlightKeyword(@NonNull TextView $this$highlightKeyword, @Nullable CharSequence text, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$highlightKeyword, "<this>");
        if (text == null || text.length() == 0 || keyword == null || keyword.length() == 0) {
            $this$highlightKeyword.setText(text);
            return $this$highlightKeyword;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int index = StringsKt.indexOf(text, keyword, 0, false);
        while (index != -1) {
            int end = index + keyword.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, keyword, end, false);
        }
        $this$highlightKeyword.setText(spannableStringBuilder);
        return $this$highlightKeyword;
    }

    /**
     * Color here is a resource id resolved through the context; start and end must lie within the
     * current text.
     */
    public static final void setTextColorRange(@NonNull TextView $this$setTextColorRange, int start, int end, @ColorRes int Color) {
        Intrinsics.checkNotNullParameter($this$setTextColorRange, "<this>");
        SpannableStringBuilder spannableStr = new SpannableStringBuilder($this$setTextColorRange.getText());
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor($this$setTextColorRange.getContext(), Color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $this$setTextColorRange.setText(spannableStr);
    }

    public static final void setStrColorRange(@NonNull TextView $this$setStrColorRange, @NonNull CharSequence str, int start, int end, @ColorRes int Color) {
        Intrinsics.checkNotNullParameter($this$setStrColorRange, "<this>");
        Intrinsics.checkNotNullParameter(str, "str");
        // toString drops any existing spans from str before coloring.
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(str.toString());
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor($this$setStrColorRange.getContext(), Color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $this$setStrColorRange.setText(spannableStr);
    }

    @NonNull
    public static final TextView setFormattedText(@NonNull TextView $this$setFormattedText, @StringRes int resId, @Nullable String formatValue, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$setFormattedText, "<this>");
        // A null formatValue is formatted as an empty string, and highlightColor then skips
        // highlighting.
        String string = $this$setFormattedText.getContext().getString(resId, formatValue == null ? "" : formatValue);
        $this$setFormattedText.setText(string);
        return highlightColor($this$setFormattedText, formatValue, color);
    }

    @NonNull
    public static final TextView setHighlightedText(@NonNull TextView $this$setHighlightedText, @Nullable String text, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter($this$setHighlightedText, "<this>");
        $this$setHighlightedText.setText(text);
        return highlightColor($this$setHighlightedText, keyword, color);
    }

    /**
     * Mask bits 4, 8 and 16 default needLarge to false and the start and end markers to the values
     * below.
     */
    public static void setSizedBetween$default(TextView textView, String str, int i, boolean z, String str2, String str3, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 8) != 0) {
            str2 = "¥";
        }
        if ((i2 & 16) != 0) {
            str3 = ".";
        }
        setSizedBetween(textView, str, i, z, str2, str3);
    }

    /**
     * Sizes text between startStr and endStr differently from the rest; needLarge picks which side
     * keeps the view's own size.
     */
    public static final void setSizedBetween(@NonNull TextView $this$setSizedBetween, @Nullable String text, @DimenRes int textSize, boolean needLarge, @NonNull String startStr, @NonNull String endStr) {
        Intrinsics.checkNotNullParameter($this$setSizedBetween, "<this>");
        Intrinsics.checkNotNullParameter(startStr, "startStr");
        Intrinsics.checkNotNullParameter(endStr, "endStr");
        $this$setSizedBetween.setText(text);
        if (text == null || text.length() == 0) {
            return;
        }
        CharSequence startSearch = $this$setSizedBetween.getText();
        Intrinsics.checkNotNullExpressionValue(startSearch, "getText(...)");
        int start = StringsKt.indexOf(startSearch, startStr, 0, false);
        CharSequence endSearch = $this$setSizedBetween.getText();
        Intrinsics.checkNotNullExpressionValue(endSearch, "getText(...)");
        int end = StringsKt.indexOf(endSearch, endStr, start == -1 ? 0 : start + 1, false);
        // the sized range begins just after startStr, or at the beginning when it is absent
        if (start == -1) {
            start = 0;
        } else {
            // Adding only 1 skips a single character, so a longer startStr leaves its tail inside
            // the range.
            start++;
        }
        // Without endStr the range runs to the text's end; the endStr search starts at the range
        // start, so end never falls before start.
        if (end == -1) {
            end = text.length();
        }
        SpannableStringBuilder msgSpan = new SpannableStringBuilder($this$setSizedBetween.getText());
        AbsoluteSizeSpan tinyRadiusSpan = new AbsoluteSizeSpan($this$setSizedBetween.getContext().getResources().getDimensionPixelSize(textSize), false);
        AbsoluteSizeSpan biggerRadiusSpan = new AbsoluteSizeSpan((int) $this$setSizedBetween.getTextSize(), false);
        // The inner span is set after the whole-text span and applies on top of it over the range.
        if (needLarge) {
            msgSpan.setSpan(tinyRadiusSpan, 0, $this$setSizedBetween.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgSpan.setSpan(biggerRadiusSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            msgSpan.setSpan(biggerRadiusSpan, 0, $this$setSizedBetween.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgSpan.setSpan(tinyRadiusSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        $this$setSizedBetween.setText(msgSpan);
    }

    /**
     * Sets text first, so null or empty input still replaces the view's text.
     */
    public static final void setSizeForKeyword(@NonNull TextView $this$setSizeForKeyword, @Nullable CharSequence text, @Nullable String keyword, @DimenRes int textSize) {
        Intrinsics.checkNotNullParameter($this$setSizeForKeyword, "<this>");
        $this$setSizeForKeyword.setText(text);
        if (text == null || text.length() == 0 || keyword == null || keyword.length() == 0) {
            return;
        }
        int index = StringsKt.indexOf(text, keyword, 0, false);
        SpannableStringBuilder msgSpan = new SpannableStringBuilder(text);
        while (index != -1) {
            int end = index + keyword.length();
            AbsoluteSizeSpan radiusSpan = new AbsoluteSizeSpan($this$setSizeForKeyword.getContext().getResources().getDimensionPixelSize(textSize), false);
            msgSpan.setSpan(radiusSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, keyword, end, false);
        }
        $this$setSizeForKeyword.setText(msgSpan);
    }

    @Nullable
    public static final TextView setStrikeThrough(@NonNull TextView $this$setStrikeThrough) {
        Intrinsics.checkNotNullParameter($this$setStrikeThrough, "<this>");
        // setFlags replaces every paint flag with strike-through only; anti-aliasing is then set
        // again.
        $this$setStrikeThrough.getPaint().setFlags(16);
        $this$setStrikeThrough.getPaint().setAntiAlias(true);
        return $this$setStrikeThrough;
    }

    /**
     * Compares plain strings, so differing spans on equal text still count as equal.
     */
    public static final boolean isSameText(@NonNull TextView $this$isSameText, @NonNull TextView tv) {
        Intrinsics.checkNotNullParameter($this$isSameText, "<this>");
        Intrinsics.checkNotNullParameter(tv, "tv");
        return Intrinsics.areEqual($this$isSameText.getText().toString(), tv.getText().toString());
    }

    @Nullable
    public static final TextView setUnderline(@NonNull TextView $this$setUnderline) {
        Intrinsics.checkNotNullParameter($this$setUnderline, "<this>");
        // Same as strike-through: the flags are replaced with underline only.
        $this$setUnderline.getPaint().setFlags(8);
        $this$setUnderline.getPaint().setAntiAlias(true);
        return $this$setUnderline;
    }
}
