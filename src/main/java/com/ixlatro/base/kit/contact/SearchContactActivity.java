/*
 * Reuses the whole search screen of SearchUserActivity and changes only two things. The hint is
 * set after the parent has built its views, and the search filters the IM client's friend list in
 * memory instead of asking the server.
 */
package com.ixlatro.base.kit.contact;

import android.os.Bundle;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.contact.newfriend.SearchUserActivity;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/** Finds among the friends those whose shown name holds the keyword typed (searched on the keyboard's action); a found friend opens their profile. */
public class SearchContactActivity extends SearchUserActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keywordView exists only after super.onCreate has run, so the hint must be set after that
        // call.
        keywordView.setHint(R.string.search_contact_hint);
    }

    @Override
    protected List<UserInfo> search(String keyword) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo user : ChatManager.getInstance().getFriendList(false)) {
            // contains is a case-sensitive substring test: "an" matches "Diana" but not "Anna". An
            // empty keyword matches every friend who has a name, and friends with no shown name
            // are skipped.
            if (user.getShowName() != null && user.getShowName().contains(keyword)) found.add(user);
        }
        return found;
    }
}
