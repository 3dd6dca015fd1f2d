/*
 * A ZXing parsed result of type ISBN that holds the ISBN string as given and also returns it as
 * its display text.
 */
package app.ui.binding;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class IsbnItem extends ParsedResult {
    public final String isbn;

    public IsbnItem(String isbn) {
        super(ParsedResultType.ISBN);
        this.isbn = isbn;
    }

    public String getIsbn() {
        return isbn;
    }

    @Override
    public String getDisplayResult() {
        return isbn;
    }
}
