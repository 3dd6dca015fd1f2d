/*
 * Callback that receives a list of items together with a code and a message.
 */
package app.ui.binding;

import java.util.List;

public interface ItemCallback {
    void onItems(List<Item> items, String code, String message);
}
