/*
 * Fixed ids that name a binding's variables to setVariable and notifyPropertyChanged;
 * BaseModelAdapter binds its view model under viewModel, 3. Ids must stay distinct, since a
 * binding tells its variables apart only by this number.
 */
package app.ui.binding;

/**
 * Binding variable ids, as setVariable and notifyPropertyChanged name them; 0 stands for all.
 */
public final class BR {
    public static final int _all = 0;
    public static final int headerProvider = 1;
    public static final int item = 2;
    public static final int viewModel = 3;
    public static final int vm = 4;
    public static final int main = 5;
    public static final int detail = 6;
    public static final int search = 7;
    public static final int selection = 8;
    public static final int itemClickListener = 9;
    public static final int itemLongClickListener = 10;
    public static final int itemChildClickListener = 11;
}
