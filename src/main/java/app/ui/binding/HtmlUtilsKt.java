package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

public final class HtmlUtilsKt {
    @NonNull2
    public static final String escapeHtml(@NonNull2 String $this$escapeHtml) {
        Intrinsics.checkNotNullParameter($this$escapeHtml, "<this>");
        String htmlEncode = TextUtils.htmlEncode($this$escapeHtml);
        Intrinsics.checkNotNullExpressionValue(htmlEncode, "htmlEncode(this)");
        return htmlEncode;
    }
}
