/*
 * Escapes text for HTML using TextUtils.htmlEncode, which replaces characters such as angle
 * brackets, ampersands and quotes with entities, and rejects null results.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class HtmlUtilsKt {
    @NonNull
    public static final String escapeHtml(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        String htmlEncode = TextUtils.htmlEncode(text);
        Intrinsics.checkNotNullExpressionValue(htmlEncode, "htmlEncode(this)");
        return htmlEncode;
    }
}
