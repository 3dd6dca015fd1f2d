/*
 * Search screen for messages inside one conversation: it reads the conversation from the launching
 * intent and supplies a single message search provider for it. The conversation must be loaded
 * before collectItems runs, or the provider gets null.
 */
package com.ixlatro.base.kit.search;

import android.os.Build;

import com.valrenex.chatim.model.Conversation;

import java.util.List;

import app.ui.binding.MessageSearchProvider;
import app.ui.binding.BaseSearchActivity;
import app.ui.binding.ItemProvider;

/**
 * description：In chat, search for the total interface of messages.
 * 在聊天中，搜索消息总界面
 */
public class SearchMessageActivity extends BaseSearchActivity {

  public Conversation conversation;

  @Override
  public void loadConversationFromIntent() {
    // From API 33 the typed getParcelableExtra is used, and older versions fall back to the
    // untyped call; a missing extra leaves conversation null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      conversation = getIntent().getParcelableExtra("conversation", Conversation.class);
    } else {
      conversation = getIntent().getParcelableExtra("conversation");
    }
  }

  @Override
  public void collectItems(List<ItemProvider> items) {
    items.add(new MessageSearchProvider(conversation));
  }
}
