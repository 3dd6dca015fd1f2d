/*
 * Data-binding adapters that set a TextView's text, typeface, colour and visibility from bound
 * values. The adapters are independent static methods with no shared state. On null or empty
 * input, several choose between setting text, keeping the previous text, or hiding the view, so a
 * rebind with missing data can keep old content. Other adapters mask middle characters, colour
 * keyword matches with spans, or truncate with an ellipsis. The $default methods turn an omitted
 * maxLength into -1, which the truncation treats as no limit.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.ixlatro.base.base.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextViewAdapters {

    @BindingAdapter({"bindIsBold"})
    public static final void bindIsBold(@NonNull TextView textView, @Nullable Boolean isBold) {
        // Only an explicit true gives bold, while null and false give the normal style.
        textView.setTypeface(Intrinsics.areEqual(isBold, true) ? Typeface.defaultFromStyle(1) : Typeface.defaultFromStyle(0));
    }

    @BindingAdapter(value = {"bindMemoryText"})
    public static final void bindMemoryText(@NonNull TextView textView, long memory) {
        textView.setText(FileSizeFormatter.format(memory, 1));
    }

    // Masks the middle digits of an 11-digit number, otherwise characters 4 to 7
    @BindingAdapter(value = {"bindMiddleTxt"})
    public static final void bindMiddleText(@NonNull TextView textView, @Nullable String middleText) {
        // Null or empty clears the text instead of keeping the previous value.
        if (middleText == null || middleText.length() == 0) {
            textView.setText("");
        }
        if (middleText != null) {
            // For example, 12345678901 becomes 123****8901, while an 11-character value containing
            // non-digits matches nothing and is shown as is. Other values over 7 characters have
            // every occurrence of characters 4 to 7 replaced, so abcdefghij becomes abc****hij.
            // Shorter values show unchanged.
            textView.setText(middleText.length() == 11 ? new Regex("(\\d{3})\\d{4}(\\d{4})").replace(middleText, "$1****$2") : middleText.length() > 7 ? StringsKt.replace(middleText, middleText.substring(3, 7), "****", false) : middleText);
        }
    }

    @BindingAdapter(value = {"bindNextTextColor"})
    public static final void bindNextTextColor(@NonNull TextView textView, boolean isNext) {
        if (isNext) {
            // TextColorHelper receives colour resource ids, not resolved colour values.
            TextColorHelper.setTextColor(textView, R.color.selectedColor);
        } else if (!isNext) {
            TextColorHelper.setTextColor(textView, R.color.unselectedColor);
        }
    }

    @BindingAdapter(value = {"bindingShowText", "bindingDefaultText", "bindingShowStatus"}, requireAll = false)
    public static final void bindShowOrDefaultText(@NonNull TextView textView, @Nullable String showText, @Nullable String defaultText, @Nullable Boolean status) {
        // When both texts are null, nothing is set and the previous text stays.
        if (showText != null || defaultText != null) {
            if (status == null) {
                // String.valueOf makes a null showText read as "null", which the check rejects. So
                // showText null with defaultText N/A shows N/A, and a null defaultText on this
                // path shows the word null.
                textView.setText(!TextUtils.isEmpty(String.valueOf(showText)) && !TextUtils.equals("null", String.valueOf(showText)) ? String.valueOf(showText) : String.valueOf(defaultText));
            } else {
                // true sets showText when it is non-null. false sets defaultText unless it is null
                // or the string "null". Otherwise the current text is left as is.
                if (status) {
                    if (showText != null && !TextUtils.equals(null,showText)){
                        textView.setText(showText);
                    }
                } else {
                    String str = defaultText;
                    if (str != null && !TextUtils.equals("null", str)) {
                        textView.setText(defaultText);
                    }
                }
            }
        }
    }

    @BindingAdapter(value = {"bindSpanContent", "bindSpanKeyword", "bindSpanColor"}, requireAll = false)
    public static final void bindHighlightKeyword(@NonNull TextView textView, @Nullable String content, @Nullable String keyword, @ColorRes int colorId) {
        // Empty or null content leaves the view unchanged, and an empty keyword shows the content
        // without spans.
        if (content != null && content.length() != 0) {
            if (keyword != null && keyword.length() != 0) {
                // Start and end index of every occurrence of the keyword
                List<int[]> pairIndexList = new ArrayList<>();
                // Matching is case-sensitive and resumes after each match, so matches never
                // overlap. Keyword aa in aaaa gives ranges 0 to 2 and 2 to 4, but in aaa only 0 to
                // 2.
                for (int index = StringsKt.indexOf(content, keyword, 0, false); index != -1; ) {
                    int[] pair = new int[2];
                    pair[0] = index;
                    pair[1] = index + keyword.length();
                    pairIndexList.add(pair);
                    index = StringsKt.indexOf(content, keyword, index + keyword.length(), false);
                }
                SpannableString spanText = new SpannableString(content);
                for (int[] range : pairIndexList) {
                    // Each range needs its own span object, because setting one span instance
                    // again moves it instead of adding a second range.
                    spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorId)), range[0], range[1], 34);
                }
                textView.setText(spanText);
            } else {
                textView.setText(content);
            }
        }
    }

    @BindingAdapter(value = {"bindText", "bindMaxLength"}, requireAll = false)
    public static final void bindText(@NonNull TextView viewText, @Nullable Object texts, int maxLength) {
        if (texts == null) {
            viewText.setVisibility(View.GONE);
            return;
        }
        // Empty text is not written, so the old text remains but the view is hidden just below.
        if (!TextUtils.isEmpty(texts.toString())) {
            // For example, abcdefgh with maxLength 5 shows abcde..., while text of exactly
            // maxLength characters is shown whole.
            viewText.setText((maxLength <= 0 || texts.toString().length() <= maxLength) ?
                    texts.toString() : texts.toString().subSequence(0, maxLength) + "...");
        }
        viewText.setVisibility(TextUtils.isEmpty(texts.toString()) ? View.GONE : View.VISIBLE);
    }

    // Bit 2 of the mask selects the default maxLength (no limit)
    public static void bindText$default(TextView textView, Object texts, int maxLength, int mask, Object marker) {
        if ((mask & 2) != 0) {
            maxLength = -1;
        }
        bindText(textView, texts, maxLength);
    }

    @BindingAdapter(value = {"bindTextPlace", "bindMaxLength"}, requireAll = false)
    public static final void bindTextPlaceholder(@NonNull TextView viewText, @Nullable Object texts, int maxLength) {
        if (texts == null) {
            viewText.setVisibility(View.INVISIBLE);
            return;
        }else if (!TextUtils.isEmpty(texts.toString())) {
            viewText.setText((maxLength <= 0 || texts.toString().length() <= maxLength) ?
                    texts.toString() : texts.toString().subSequence(0, maxLength) + "...");
        }
        viewText.setVisibility(TextUtils.isEmpty(texts.toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    public static void bindTextPlaceholder$default(TextView textView, Object texts, int maxLength, int mask, Object marker) {
        // Bit 2 marks maxLength as omitted, and -1 then disables truncation.
        if ((mask & 2) != 0) {
            maxLength = -1;
        }
        bindTextPlaceholder(textView, texts, maxLength);
    }
}
