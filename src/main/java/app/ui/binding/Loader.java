/*
 * Declares loading a list of items and refreshing, each given a context.
 */
package app.ui.binding;

import android.content.Context;

import java.util.List;

public interface Loader {

    List<LoadedItem> loadItems(Context context);

    void refresh(Context context);
}
