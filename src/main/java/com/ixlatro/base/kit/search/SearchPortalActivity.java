/*
 * Global search screen that fills the base search list with four providers: users, conversations,
 * groups and contacts.
 */
package com.ixlatro.base.kit.search;

import java.util.List;

import app.ui.binding.BaseSearchActivity;
import app.ui.binding.ContactSearchProvider;
import app.ui.binding.ConversationSearchAdapter;
import app.ui.binding.GroupSearchProvider;
import app.ui.binding.ItemProvider;
import app.ui.binding.UserSearchProvider;

/**
 * Search for the total interface,搜索总界面
 */
public class SearchPortalActivity extends BaseSearchActivity {

  @Override
  public void collectItems(List<ItemProvider> items) {
    // The providers are added in this order, and that is the order the base activity receives.
    items.add(new UserSearchProvider());
    items.add(new ConversationSearchAdapter());
    items.add(new GroupSearchProvider());
    items.add(new ContactSearchProvider());
  }
}
