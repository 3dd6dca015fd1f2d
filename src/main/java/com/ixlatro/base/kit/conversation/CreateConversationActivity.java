/*
 * Builds the friend picker in code: a search box, a confirm button, and two stacked containers,
 * one for the contact list and one for the search results, only one of them visible at a time. The
 * view model is filled in onCreate from the friend list and the intent's present members before
 * any fragment exists. onStart then turns on the contact list's check boxes and re-marks the rows
 * whenever the view model's users or the fragment's friends change. Taps on either list, the
 * confirm button and the contact list's done callback all end in create, which reads the view
 * model's picked users.
 */
package com.ixlatro.base.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ContactPickFragment;
import app.ui.binding.PickUserViewModel;
import app.ui.binding.UserItemData;
import app.ui.binding.UserPickFragment;

/**
 * Picks friends to talk with: one friend gets a single conversation, several a new group named
 * after them; the screen closes once it is made and opens its chat. The friends are ContactPickFragment's list in pick
 * mode; typing a name shows UserPickFragment's search results instead. Both pick into the screen's
 * PickUserViewModel; the "currentParticipants" (a chat's present members) start picked for good.
 */
public class CreateConversationActivity extends FragmentActivity implements ContactPickFragment.PickCallback {
    public ContactPickFragment contactPickFragment;
    public UserPickFragment userPickFragment;
    public PickUserViewModel pickUserViewModel;
    public EditText searchEdit;
    public Button createButton;
    private FrameLayout contactsContainer;
    private FrameLayout searchContainer;
    /**
     * Set once in onStart, so returning to the screen does not turn on the check boxes again or
     * add a second friends observer.
     */
    private boolean contactsJoined;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickUserViewModel = new ViewModelProvider(this).get(PickUserViewModel.class);
        // Must run before markContacts or shouldPickUser, since both look users up by uid in the
        // list set here.
        pickUserViewModel.setUsers(UserItemData.fromUsers(ChatManager.getInstance().getFriendList(false)),
            getIntent().getStringArrayListExtra("currentParticipants"));

        searchEdit = new EditText(this);
        searchEdit.setHint(R.string.tabs_search_contact);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so clearing the box switches straight back to the contact
                // list.
                search(s.toString());
            }
        });
        createButton = new Button(this);
        createButton.setText(android.R.string.ok);
        createButton.setOnClickListener(v -> create());
        contactsContainer = new FrameLayout(this);
        contactsContainer.setId(View.generateViewId());
        searchContainer = new FrameLayout(this);
        searchContainer.setId(View.generateViewId());
        // Search results start hidden; search decides which of the two containers shows.
        searchContainer.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchEdit);
        layout.addView(createButton);
        // Both containers get height 0 with weight 1, so the visible one fills the space below the
        // box and button, and the gone one takes none.
        layout.addView(contactsContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(searchContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        contactPickFragment = new ContactPickFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("pick", true);
        contactPickFragment.setArguments(arguments);
        contactPickFragment.setPickCallback(this);
        userPickFragment = new UserPickFragment();
        // One transaction places both fragments; commit is asynchronous, so they are not attached
        // yet when onCreate returns.
        getSupportFragmentManager().beginTransaction()
            .replace(contactsContainer.getId(), contactPickFragment)
            .replace(searchContainer.getId(), userPickFragment)
            .commit();
        // Re-marks the contact rows whenever the picked users change, including picks made in the
        // search results.
        pickUserViewModel.users.observe(this, users -> markContacts());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragments' views exist from here: the contact rows show check boxes, marked again
        // after the list (re)loads, as the list marks its own rows unpicked when it loads.
        if (!contactsJoined) {
            contactsJoined = true;
            contactPickFragment.adapter.setCheckable(true);
            contactPickFragment.userViewModel.getFriends().observe(this, friends -> markContacts());
        }
    }

    /**
     * Copies each contact's pick state from the view model. A row is checked only if the view
     * model holds its uid as selected, and is selectable unless the view model marks it not
     * selectable, so a present member shows checked and locked. A friend the view model does not
     * hold stays unchecked but selectable. Returns early while the fragment has no adapter or list
     * yet, as can happen when the users observer fires before the fragment has loaded.
     */
    private void markContacts() {
        if (contactPickFragment.adapter == null || contactPickFragment.contacts == null) return;
        for (UserItemData contact : contactPickFragment.contacts) {
            UserItemData user = pickUserViewModel.findUser(contact.getUserInfo().uid);
            contact.setChecked(user != null && user.isSelected());
            contact.isSelectable = user == null || user.isSelectable;
        }
        contactPickFragment.adapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        // An empty keyword shows the contacts again, but the filter still runs, so the result list
        // always follows the box.
        boolean searching = !keyword.isEmpty();
        searchContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        contactsContainer.setVisibility(searching ? View.GONE : View.VISIBLE);
        userPickFragment.filterUsers(keyword);
    }

    /** A tapped friend is picked or unpicked as a search result would be. */
    @Override
    public boolean shouldPickUser(UserInfo userInfo) {
        // A uid the view model does not hold is refused with false. Otherwise the return value is
        // the user's state after the click, for example false for a friend who was picked before
        // the tap.
        UserItemData user = pickUserViewModel.findUser(userInfo.uid);
        if (user == null) return false;
        userPickFragment.onContactClick(user);
        return user.isSelected();
    }

    @Override
    public void onPickDone() {
        create();
    }

    /**
     * Collects the uid and shown name of every picked user, in the view model's order. Exactly one
     * pick prepares and opens a single conversation with that uid. Two or more create a group
     * whose name joins the names with '、' (Ann and Bo give 'Ann、Bo'), and open it by the target
     * the new group returns.
     */
    public void create() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UserItemData user : pickUserViewModel.getSelectedUsers()) {
            ids.add(user.getUserInfo().uid);
            names.add(user.getUserInfo().getShowName());
        }
        Conversation conversation;
        if (ids.size() == 1) {
            ChatManager.getInstance().prepareSingleConversation(ids.get(0), null);
            conversation = new Conversation(Conversation.ConversationType.Single, ids.get(0), 0);
        } else if (ids.size() > 1) {
            GroupInfo group = ChatManager.getInstance().createGroup(String.join("、", names), ids);
            conversation = new Conversation(Conversation.ConversationType.Group, group.target, 0);
        } else {
            // Nothing is picked, so no conversation is made and the screen stays open.
            return;
        }
        startActivity(new Intent(this, ConversationActivity.class).putExtra("conversation", (Parcelable) conversation));
        // Finishes only after the chat is started, so this screen is not left under it.
        finish();
    }
}
