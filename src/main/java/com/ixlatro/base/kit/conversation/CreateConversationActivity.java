package com.ixlatro.base.kit.conversation;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks friends to talk with: one friend gets a single conversation, several a new group named
 * after them; the screen closes once it is made.
 */
public class CreateConversationActivity extends FragmentActivity {
    public ListView listView;
    public List<UserInfo> friends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        friends = ChatManager.getInstance().getFriendList(false);
        List<String> names = new ArrayList<>();
        for (UserInfo friend : friends) names.add(friend.getShowName());
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button createButton = new Button(this);
        createButton.setText(android.R.string.ok);
        createButton.setOnClickListener(v -> create());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createButton);
        layout.addView(listView);
        setContentView(layout);
    }

    public void create() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < friends.size(); i++) {
            if (checked.get(i)) {
                ids.add(friends.get(i).uid);
                names.add(friends.get(i).getShowName());
            }
        }
        if (ids.size() == 1) {
            ChatManager.getInstance().prepareSingleConversation(ids.get(0), null);
        } else if (ids.size() > 1) {
            ChatManager.getInstance().createGroup(String.join("、", names), ids);
        } else {
            return;
        }
        finish();
    }
}
