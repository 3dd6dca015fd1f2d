/*
 * Builds a search field above a list, all in code. An editor action on the field trims the text,
 * calls search and keeps the returned users in the users field. It then refills the adapter with
 * their shown names in the same order, so a tapped row's position indexes users directly. search
 * is the one point subclasses override to change where users come from.
 */
package com.ixlatro.base.kit.contact.newfriend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

/** Finds users on the IM server by the keyword typed (searched on the keyboard's action); a found user opens their profile. */
public class SearchUserActivity extends FragmentActivity {
    public EditText keywordView;
    /**
     * Replaced whole on each search, never edited in place, so it matches the rows the adapter was
     * last refilled with.
     */
    public List<UserInfo> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        keywordView = new EditText(this);
        keywordView.setSingleLine();
        keywordView.setHint(R.string.search_user_hint);
        ListView listView = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // Any editor action, including the Enter key, runs the search on the UI thread and returns
        // true to consume the action.
        keywordView.setOnEditorActionListener((v, actionId, event) -> {
            users = search(v.getText().toString().trim());
            adapter.clear();
            for (UserInfo user : users) adapter.add(user.getShowName());
            return true;
        });
        // UserInfo is cast to Parcelable to pick the Parcelable overload of putExtra.
        listView.setOnItemClickListener((parent, view, position, id) ->
            startActivity(new Intent(this, UserInfoActivity.class).putExtra("userInfo", (Parcelable) users.get(position))));
        layout.addView(keywordView);
        // Height 0 with weight 1 makes the list take all the space left below the field.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    protected List<UserInfo> search(String keyword) {
        return ChatManager.getInstance().searchUser(keyword);
    }
}
