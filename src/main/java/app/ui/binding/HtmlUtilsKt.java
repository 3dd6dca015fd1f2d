package app.ui.binding;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class HtmlUtilsKt {
    @NonNull
    public static final String escapeHtml(@NonNull String $this$escapeHtml) {
        Intrinsics.checkNotNullParameter($this$escapeHtml, "<this>");
        String htmlEncode = TextUtils.htmlEncode($this$escapeHtml);
        Intrinsics.checkNotNullExpressionValue(htmlEncode, "htmlEncode(this)");
        return htmlEncode;
    }
}
