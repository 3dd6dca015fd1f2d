/*
 * Static helpers that style a TextView's text with Android spans: appending colored or resized
 * segments, coloring, bolding or resizing every occurrence of a keyword, making keywords
 * clickable, and sizing the stretch between two markers. The keyword methods find matches with a
 * case-sensitive indexOf that resumes at the end of the previous match, so matches never overlap.
 * They set spans on a SpannableStringBuilder copy and then call setText with it. setFormattedText
 * and setHighlightedText set the text first and then delegate to highlightColor, and the $default
 * methods fill in arguments selected by a bit mask.
 */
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

public final class TextViewKt {
    @NonNull
    public static final TextView appendStyledText(@NonNull TextView textView, @Nullable CharSequence text, @ColorInt int colorRes, @DimenRes int sizeRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorRes);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(sizeRes), false);
            builder.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(builder);
        }
        return textView;
    }

    @NonNull
    public static final TextView appendColored(@NonNull TextView textView, @Nullable String text, int colorInt) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(colorInt), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(builder);
        }
        return textView;
    }

    @NonNull
    public static final TextView appendSized(@NonNull TextView textView, @Nullable String text, @DimenRes int sizeRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (text != null && text.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(sizeRes), false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(builder);
        }
        return textView;
    }

    /**
     * Text that is only whitespace counts as not empty.
     */
    public static final boolean isTextEmpty(@NonNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text = textView.getText();
        return text == null || text.length() == 0;
    }

    @NonNull
    public static final TextView highlightText(@NonNull TextView textView, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() != 0 && keyword != null && keyword.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
            CharSequence searchText = textView.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            int index = StringsKt.indexOf(searchText, keyword, 0, false);
            while (index != -1) {
                int end = index + keyword.length();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The view text is not replaced until after the loop, so the indices found here
                // stay valid for spannable.
                searchText = textView.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, keyword, end, false);
            }
            textView.setText(spannable);
        }
        return textView;
    }

    @NonNull
    public static final TextView highlightColor(@NonNull TextView textView, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (text.length() != 0 && keyword != null && keyword.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
            CharSequence searchText = textView.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            int index = StringsKt.indexOf(searchText, keyword, 0, false);
            while (index != -1) {
                int end = index + keyword.length();
                spannable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchText = textView.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, keyword, end, false);
            }
            textView.setText(spannable);
        }
        return textView;
    }

    /**
     * Bit 16 of i3 resets z (keepDefault) to false; the other bits and obj are not read.
     */
    public static void setPartialStyle$default(TextView textView, String str, String str2, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 16) != 0) {
            z = false;
        }
        setPartialStyle(textView, str, str2, i, i2, z);
    }

    /**
     * With keepDefault true, the whole text gets the given color and size, and each match of
     * partialText gets the view's default color and current size. With keepDefault false, the
     * whole text keeps the view's current size, and each match gets the given color and size. For
     * example, with keepDefault false, text "Total 5" and partialText "5", the range 6 to 7 gets
     * the color and size. If text or partialText is empty, the method returns without touching the
     * view.
     */
    public static final void setPartialStyle(@NonNull TextView textView, @Nullable String text, @Nullable String partialText, @ColorInt int color, @DimenRes int textSize, boolean keepDefault) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (text == null || text.length() == 0 || partialText == null || partialText.length() == 0) {
            return;
        }
        SpannableStringBuilder spannableTxt = new SpannableStringBuilder(text);
        if (keepDefault) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(textSize), false);
            spannableTxt.setSpan(foregroundColorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTxt.setSpan(absoluteSizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableTxt.setSpan(new AbsoluteSizeSpan((int) textView.getTextSize(), false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int index = StringsKt.indexOf(text, partialText, 0, false);
        while (index != -1) {
            int end = index + partialText.length();
            // The match spans are set after the whole-text spans, so they are applied last over
            // each matched range.
            ForegroundColorSpan foregroundPart = new ForegroundColorSpan(keepDefault ? textView.getTextColors().getDefaultColor() : color);
            AbsoluteSizeSpan sizePart = new AbsoluteSizeSpan(keepDefault ? (int) textView.getTextSize() : textView.getContext().getResources().getDimensionPixelSize(textSize), false);
            spannableTxt.setSpan(foregroundPart, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTxt.setSpan(sizePart, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, partialText, end, false);
        }
        textView.setText(spannableTxt);
    }

    @NonNull
    public static final TextView setSizeHighlight(@NonNull TextView textView, @Nullable String text, @DimenRes int textSize) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        CharSequence text2 = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        if (text2.length() != 0 && text != null && text.length() != 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
            spannable.setSpan(new AbsoluteSizeSpan((int) textView.getTextSize(), false), 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence searchText = textView.getText();
            Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
            int index = StringsKt.indexOf(searchText, text, 0, false);
            while (index != -1) {
                int end = index + text.length();
                spannable.setSpan(new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(textSize), false), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchText = textView.getText();
                Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");
                index = StringsKt.indexOf(searchText, text, end, false);
            }
            textView.setText(spannable);
        }
        return textView;
    }

    @Nullable
    public static final TextView setBold(@NonNull TextView textView, boolean boldText) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.getPaint().setFakeBoldText(boldText);
        textView.invalidate();
        return textView;
    }

    /**
     * Null text clears the view and leaves its movement method unchanged. Otherwise, every
     * occurrence of each entry in clickText becomes a span that passes that entry to clickListener
     * and draws in color without underline. Matches of different entries are searched
     * independently, so they may overlap.
     */
    public static final void setClickableText(@NonNull TextView textView, @ColorInt int color, @Nullable String text, @NonNull String[] clickText, @NonNull Function1<? super String, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(clickText, "clickText");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        if (text == null) {
            textView.setText("");
            return;
        }
        // A highlight color of 0 is transparent, so no tint shows behind a pressed link.
        // LinkMovementMethod is what delivers taps to the ClickableSpan's onClick.
        textView.setHighlightColor(0);
        textView.setMovementMethod(new LinkMovementMethod());
        SpannableStringBuilder clickString = new SpannableStringBuilder(text);
        for (String key : clickText) {
            int index = StringsKt.indexOf(text, key, 0, false);
            while (index != -1) {
                int end = index + key.length();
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
                        ds.setUnderlineText(false);
                    }
                }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = StringsKt.indexOf(text, key, end, false);
            }
        }
        textView.setText(clickString);
    }

    @NonNull
    public static final TextView highlightKeyword(@NonNull TextView textView, @Nullable CharSequence text, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (text == null || text.length() == 0 || keyword == null || keyword.length() == 0) {
            textView.setText(text);
            return textView;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int index = StringsKt.indexOf(text, keyword, 0, false);
        while (index != -1) {
            int end = index + keyword.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, keyword, end, false);
        }
        textView.setText(spannableStringBuilder);
        return textView;
    }

    /**
     * Color is a color resource ID resolved through ContextCompat, unlike the color-int parameters
     * elsewhere. start and end must lie within the current text with start not after end, or
     * setSpan throws.
     */
    public static final void setTextColorRange(@NonNull TextView textView, int start, int end, @ColorRes int Color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(textView.getText());
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), Color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStr);
    }

    /**
     * Same as setTextColorRange but applied to str. str is converted to a plain String first, so
     * any spans it carried are dropped.
     */
    public static final void setStrColorRange(@NonNull TextView textView, @NonNull CharSequence str, int start, int end, @ColorRes int Color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(str, "str");
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(str.toString());
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), Color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStr);
    }

    /**
     * Formats the string resource with formatValue, using an empty string when it is null, and
     * then colors every occurrence of formatValue in the result. A null or empty formatValue
     * leaves the text uncolored.
     */
    @NonNull
    public static final TextView setFormattedText(@NonNull TextView textView, @StringRes int resId, @Nullable String formatValue, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        String string = textView.getContext().getString(resId, formatValue == null ? "" : formatValue);
        textView.setText(string);
        return highlightColor(textView, formatValue, color);
    }

    @NonNull
    public static final TextView setHighlightedText(@NonNull TextView textView, @Nullable String text, @Nullable String keyword, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(text);
        return highlightColor(textView, keyword, color);
    }

    /**
     * Bit 4 defaults needLarge to false, bit 8 defaults startStr to "¥", and bit 16 defaults
     * endStr to "."; obj is not read.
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
     * Gives the stretch between the first startStr and the next endStr one size and the rest of
     * the text the other. The range begins one character after startStr's index. For example, with
     * "¥12.50" and the defaults, start 0 becomes 1 and end is the "." at 3, so "12" is the range.
     * With needLarge true, that range keeps the view's size and the rest gets the dimension size;
     * with needLarge false, it is the reverse.
     */
    public static final void setSizedBetween(@NonNull TextView textView, @Nullable String text, @DimenRes int textSize, boolean needLarge, @NonNull String startStr, @NonNull String endStr) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(startStr, "startStr");
        Intrinsics.checkNotNullParameter(endStr, "endStr");
        textView.setText(text);
        if (text == null || text.length() == 0) {
            return;
        }
        CharSequence startSearch = textView.getText();
        Intrinsics.checkNotNullExpressionValue(startSearch, "getText(...)");
        int start = StringsKt.indexOf(startSearch, startStr, 0, false);
        CharSequence endSearch = textView.getText();
        Intrinsics.checkNotNullExpressionValue(endSearch, "getText(...)");
        // The endStr search starts one past startStr's index, so a marker at that same index is
        // not taken as the end.
        int end = StringsKt.indexOf(endSearch, endStr, start == -1 ? 0 : start + 1, false);
        // the sized range begins just after startStr, or at the beginning when it is absent
        if (start == -1) {
            start = 0;
        } else {
            start++;
        }
        // Without endStr the range runs to the text's end; the endStr search starts at the range
        // start, so end never falls before start.
        if (end == -1) {
            end = text.length();
        }
        SpannableStringBuilder msgSpan = new SpannableStringBuilder(textView.getText());
        AbsoluteSizeSpan tinySizeSpan = new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(textSize), false);
        AbsoluteSizeSpan biggerSizeSpan = new AbsoluteSizeSpan((int) textView.getTextSize(), false);
        if (needLarge) {
            // The whole-text span is set first and the range span second, so the range span is
            // applied over it.
            msgSpan.setSpan(tinySizeSpan, 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgSpan.setSpan(biggerSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            msgSpan.setSpan(biggerSizeSpan, 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgSpan.setSpan(tinySizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(msgSpan);
    }

    /**
     * The text is set first, so with an empty text or keyword the view still shows the unstyled
     * text.
     */
    public static final void setSizeForKeyword(@NonNull TextView textView, @Nullable CharSequence text, @Nullable String keyword, @DimenRes int textSize) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(text);
        if (text == null || text.length() == 0 || keyword == null || keyword.length() == 0) {
            return;
        }
        int index = StringsKt.indexOf(text, keyword, 0, false);
        SpannableStringBuilder msgSpan = new SpannableStringBuilder(text);
        while (index != -1) {
            int end = index + keyword.length();
            AbsoluteSizeSpan radiusSpan = new AbsoluteSizeSpan(textView.getContext().getResources().getDimensionPixelSize(textSize), false);
            msgSpan.setSpan(radiusSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = StringsKt.indexOf(text, keyword, end, false);
        }
        textView.setText(msgSpan);
    }

    @Nullable
    public static final TextView setStrikeThrough(@NonNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.getPaint().setFlags(16);
        textView.getPaint().setAntiAlias(true);
        return textView;
    }

    /**
     * Compares plain string contents only, so texts that differ only in spans or styling count as
     * the same.
     */
    public static final boolean isSameText(@NonNull TextView textView, @NonNull TextView tv) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(tv, "tv");
        return Intrinsics.areEqual(textView.getText().toString(), tv.getText().toString());
    }

    @Nullable
    public static final TextView setUnderline(@NonNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.getPaint().setFlags(8);
        textView.getPaint().setAntiAlias(true);
        return textView;
    }
}
