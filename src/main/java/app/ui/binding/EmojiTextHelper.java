/*
 * Builds spannable text in which code points known to EmojiRegistry are drawn as scaled
 * ImageSpans, and where simple <a> tags are replaced by their inner text carrying an underlined
 * LinkSpan. The set* methods build text with buildEmojiText or buildLinkedTextFlagged and pass it
 * to setTextToView or setTextToViewFlagged. addEmojiSpans runs the same emoji scan in place over
 * one slice of an Editable. Each scan walks UTF-16 chars, skips high surrogates and resolves the
 * code point at the low surrogate, so a surrogate pair gets one span covering both chars.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextHelper
{
    /**
     * Used by setEmojiText and addEmojiSpans; the flagged and linked paths use DEFAULT_SCALE_2
     * instead.
     */
    public static final float DEFAULT_SCALE = 0.6f;
    public static final float DEFAULT_SCALE_2 = 0.6f;
    /**
     * Reluctant quantifiers make each match stop at the first following </a>, so two links give
     * two matches. Since '.' does not match line terminators, a tag that spans lines is not
     * matched.
     */
    public static Pattern LINK_PATTERN = Pattern.compile("<a.*?>.*?</a>");

    /**
     * Returns null when the registry has no drawable. Otherwise the bounds are the intrinsic size
     * times scale, truncated by the int cast: 64x64 at 0.6 gives 38x38. ImageSpan uses these
     * bounds to size the image in the line.
     */
    public static Drawable createEmojiDrawable(Context context, int codePoint, float scale)
    {
        Drawable drawable = EmojiRegistry.getEmojiDrawable(context, codePoint);
        if (drawable != null)
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale),
                    (int) (drawable.getIntrinsicHeight() * scale));

        return drawable;
    }

    public static void setEmojiText(Context context, View v, String text, int imageAlignment)
    {
        setEmojiTextScaled(context, v, text, imageAlignment, DEFAULT_SCALE);
    }

    public static void setEmojiTextScaled(Context context, View v, String text, int imageAlignment, float scale)
    {
        SpannableString processedText = buildEmojiText(context, text, scale, imageAlignment);
        setTextToView(v, processedText);
    }

    public static void setEmojiTextScaledFlagged(Context context, View v, String text, int imageAlignment, float scale, boolean isIgnoreDefaultSize)
    {
        SpannableString processedText = buildEmojiText(context, text, scale, imageAlignment);
        setTextToViewFlagged(v, processedText, isIgnoreDefaultSize);
    }

    public static void setEmojiTextFlagged(Context context, View v, String text, int imageAlignment, boolean isIgnoreDefaultSize)
    {
        setEmojiTextScaledFlagged(context, v, text, imageAlignment, DEFAULT_SCALE_2, isIgnoreDefaultSize);
    }

    public static void setLinkedText(Context context, View v, String text, int imageAlignment)
    {
        SpannableString processedText = buildLinkedText(context, text, DEFAULT_SCALE_2, imageAlignment);
        setTextToViewFlagged(v, processedText, false);
    }

    public static void setLinkedTextScaled(Context context, View v, String text, int imageAlignment, float scale)
    {
        // Unlike setLinkedText, this passes the caller's scale through.
        SpannableString processedText = buildLinkedTextFlagged(context, text, scale, imageAlignment, false);
        setTextToViewFlagged(v, processedText, false);
    }

    public static SpannableString buildLinkedText(Context context, String str, float scale, int imageAlignment)
    {
        // The scale argument is not forwarded; DEFAULT_SCALE_2 and isIgnoreDefaultSize true are
        // passed instead.
        return buildLinkedTextFlagged(context, str, DEFAULT_SCALE_2, imageAlignment, true);
    }

    /**
     * Empty or null input yields an empty result. Link ranges are recorded on each LinkSpan and each
     * LinkSpan is attached to the text over its range.
     */
    public static SpannableString buildLinkedTextFlagged(Context context, String str, float scale, int imageAlignment, boolean isIgnoreDefaultSize)
    {
        ArrayList<LinkSpan> links = new ArrayList<>();
        if (TextUtils.isEmpty(str))
            str = "";

        // Replace each <a> tag by its text and remember the link
        Matcher matcher = LINK_PATTERN.matcher(str);
        while (matcher.find())
        {
            int start = matcher.start();
            int end = matcher.end();
            // The whole matched tag, such as <a href="x.com">site</a>, is parsed for its url and
            // text.
            LinkSpan span = parseLink(str.substring(start, end));
            // For "see <a href="x.com">site</a> now", start is 4 and str becomes "see site now".
            str = str.substring(0, start) + span.getText() + str.substring(end);
            // The range is taken in the rewritten string, giving 4 to 8 in that example. Later
            // replacements lie after this text, so the range stays valid.
            span.setRange(start, start + span.getText().length());
            links.add(span);
            // str has changed, so a new matcher scans from index 0. Tags already replaced are
            // gone, so the next find returns the next remaining tag.
            matcher = LINK_PATTERN.matcher(str);
        }

        char[] content = str.toCharArray();
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        for (LinkSpan link : links)
            ssb.setSpan(link, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < content.length; i++)
        {
            // The high half of a pair is handled when its low half is reached on the next pass.
            if (Character.isHighSurrogate(content[i]))
                continue;

            int codePoint;
            boolean isSupplementaryCharacter;
            if (Character.isLowSurrogate(content[i]))
            {
                // A low surrogate at index 0, or one not preceded by its high half, is unpaired
                // and gets no span.
                if (i <= 0)
                    continue;
                else if (Character.isSurrogatePair(content[i - 1], content[i]))
                {
                    codePoint = Character.toCodePoint(content[i - 1], content[i]);
                    isSupplementaryCharacter = true;
                }
                else
                    continue;
            }
            else
            {
                codePoint = content[i];
                isSupplementaryCharacter = false;
            }

            if (EmojiRegistry.isEmoji(codePoint))
            {
                Drawable drawable = createEmojiDrawable(context, codePoint, scale);
                if (drawable != null)
                {
                    // For a pair at indices 3 and 4, i is 4 and the span covers 3 to 5, both chars
                    // of the pair.
                    int inputStartIndex = isSupplementaryCharacter ? i - 1 : i;
                    int inputEndIndex = i + 1;
                    ssb.setSpan(new ImageSpan(drawable, imageAlignment), inputStartIndex, inputEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return SpannableString.valueOf(ssb);
    }

    public static SpannableString buildEmojiText(Context context, String text, float scale, int imageAlignment)
    {
        // Null becomes "", so toCharArray works and the result is an empty SpannableString.
        if (TextUtils.isEmpty(text))
            text = "";

        char[] content = text.toCharArray();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Same emoji scan as buildLinkedTextFlagged, with no link handling.
        for (int i = 0; i < content.length; i++)
        {
            if (Character.isHighSurrogate(content[i]))
                continue;

            int codePoint;
            boolean isSupplementaryCharacter;
            if (Character.isLowSurrogate(content[i]))
            {
                if (i <= 0)
                    continue;
                else if (Character.isSurrogatePair(content[i - 1], content[i]))
                {
                    codePoint = Character.toCodePoint(content[i - 1], content[i]);
                    isSupplementaryCharacter = true;
                }
                else
                    continue;
            }
            else
            {
                codePoint = content[i];
                isSupplementaryCharacter = false;
            }

            if (EmojiRegistry.isEmoji(codePoint))
            {
                Drawable drawable = createEmojiDrawable(context, codePoint, scale);
                if (drawable != null)
                {
                    int inputStartIndex = isSupplementaryCharacter ? i - 1 : i;
                    int inputEndIndex = i + 1;
                    ssb.setSpan(new ImageSpan(drawable, imageAlignment), inputStartIndex, inputEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return SpannableString.valueOf(ssb);
    }

    public static void addEmojiSpans(Context context, Editable editable, int start, int count)
    {
        // Does nothing when count is not positive or the slice runs past the end; for example
        // length 5, start 3, count 3 is skipped.
        if (count > 0 && editable.length() >= start + count)
        {
            char[] content = editable.subSequence(start, start + count).toString().toCharArray();
            for (int i = 0; i < content.length; i++)
            {
                if (Character.isHighSurrogate(content[i]))
                    continue;

                int codePoint;
                boolean isSupplementaryCharacter;
                if (Character.isLowSurrogate(content[i]))
                {
                    if (i <= 0)
                        continue;
                    else if (Character.isSurrogatePair(content[i - 1], content[i]))
                    {
                        codePoint = Character.toCodePoint(content[i - 1], content[i]);
                        isSupplementaryCharacter = true;
                    }
                    else
                        continue;
                }
                else
                {
                    codePoint = content[i];
                    isSupplementaryCharacter = false;
                }

                if (EmojiRegistry.isEmoji(codePoint))
                {
                    // Scale and alignment are fixed here and do not depend on the caller.
                    Drawable drawable = createEmojiDrawable(context, codePoint, DEFAULT_SCALE);
                    if (drawable != null)
                    {
                        // i counts in the copied subsequence, which begins at start in the editable.
                        int inputStartIndex = start + (isSupplementaryCharacter ? i - 1 : i);
                        // With start 10 and a pair at copy indices 0 and 1, the span covers 10 to
                        // 12 in the editable.
                        int inputEndIndex = start + i + 1;
                        editable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), inputStartIndex, inputEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    public static void setTextToView(View v, SpannableString processedText)
    {
        if (v instanceof TextView)
            ((TextView) v).setText(processedText);
        else if (v instanceof EditText)
            ((EditText) v).setText(processedText);
    }

    public static void setTextToViewFlagged(View v, SpannableString processedText, boolean isIgnoreDefaultSize)
    {
        if (v instanceof TextView)
            ((TextView) v).setText(processedText);
        else if (v instanceof EditText)
            ((EditText) v).setText(processedText);
    }

    /**
     * Holds the link's visible text, its url and its range in the built string. setRange must be
     * called before the span is attached, because buildLinkedTextFlagged reads start and end.
     */
    public static class LinkSpan extends ClickableSpan
    {
        public String text;
        public String url;
        public int start;
        public int end;

        public LinkSpan(String txt, String url)
        {
            text = txt;
            this.url = url;
        }

        @Override
        public void onClick(View v)
        {
            try
            {
                if (TextUtils.isEmpty(url))
                    return;

                Uri uri = Uri.parse(url);
                if (TextUtils.isEmpty(uri.getScheme()))
                    url = "http://" + url;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds)
        {
            // The base draw state is set first, then underline is turned on over it.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }

        public String getText()
        {
            return text;
        }

        public void setRange(int start, int end)
        {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * The url is the text between the first two double quotes, read only when "href" appears in
     * any case. The link text runs from the first '>' to the next '<'. For <a
     * href="x.com">site</a> this gives url "x.com" and text "site". Either value stays null when
     * its delimiters are missing.
     */
    public static LinkSpan parseLink(String str)
    {
        String url = null;
        String txt = null;

        if (str.toLowerCase().contains("href"))
        {
            int urlStart = str.indexOf("\"");
            int urlEnd = str.indexOf("\"", urlStart + 1);
            // With no quotes both indexes are -1, so the test fails and url stays null.
            if (urlEnd > urlStart)
                url = str.substring(urlStart + 1, urlEnd);
        }

        int txtStart = str.indexOf(">");
        int txtEnd = str.indexOf("<", txtStart);
        // If there is no '>', the search for '<' starts at -1 and finds the tag's opening '<' at
        // 0, so the text is taken from index 0.
        if (txtEnd > txtStart)
            txt = str.substring(txtStart + 1, txtEnd);

        return new LinkSpan(txt, url);
    }
}
