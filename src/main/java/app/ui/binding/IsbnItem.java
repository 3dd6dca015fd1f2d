package app.ui.binding;

public final class IsbnItem extends BaseQuoteItem {
    public final String isbn;

    public IsbnItem(String isbn) {
        super(ItemType.ISBN);
        this.isbn = isbn;
    }

    public String getIsbn() {
        return isbn;
    }

    @Override
    public String getIsbnValue() {
        return isbn;
    }
}
