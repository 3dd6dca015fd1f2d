/*
 * Bundles the provider, its found items and the keyword.
 */
package app.ui.binding;

import java.util.ArrayList;
import java.util.List;

/** What one provider found for a keyword, at most its limit. */
public class SearchSection {
    public ItemProvider module;
    public List<Object> items;
    public String keyword;

    public SearchSection(ItemProvider module, List<Object> items, String keyword) {
        this.module = module;
        // A list longer than the provider's limit is cut to a new list of its first limit items;
        // shorter lists keep the same instance. For example, 7 items with limit 5 keep items 0 to
        // 4.
        this.items = items.size() > module.getLimit() ? new ArrayList<>(items.subList(0, module.getLimit())) : items;
        this.keyword = keyword;
    }
}
