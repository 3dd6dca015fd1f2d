package com.ixlatro.base.kit.search;

import java.util.List;

import app.ui.BaseSearchActivity;
import app.ui.ChatSearchProvider;
import app.ui.ContactSearchProvider;
import app.ui.GroupSearchProvider;
import app.ui.SearchItem;
import app.ui.binding.UserSearchProvider;

/**
 * Search for the total interface,搜索总界面
 */
public class SearchPortalActivity extends BaseSearchActivity {

  @Override
  public void collectItems(List<SearchItem> items) {
    // The four providers are added in this fixed order: users, chats, groups, contacts.
    items.add(new UserSearchProvider());
    items.add(new ChatSearchProvider());
    items.add(new GroupSearchProvider());
    items.add(new ContactSearchProvider());
  }
}
