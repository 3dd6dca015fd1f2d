/*
 * Builds the forward screen in code: the multi-select button, a horizontal strip of picks, the
 * forward button, then the recent conversations and the contacts fragment, each taking half of the
 * remaining height. Taps from the list and from the contacts both go through pick, which either
 * forwards at once or toggles the conversation in the view model. The view model's loading flag is
 * the multi-select state, and its conversations are the picks. Observers on both keep the strip,
 * the buttons and the list's checks in step, and forward sends the one message to every target and
 * then finishes.
 */
package com.ixlatro.base.kit.conversation.forward;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.ConversationInfo;
import com.valrenex.chatim.model.UserInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.ContactPickFragment;
import app.ui.binding.ConversationAdapter;
import app.ui.binding.PickConversationViewModel;
import app.ui.binding.UserListAdapter;

/**
 * Forwards the message it is given ("message") through ChatManager. The recent conversations are
 * listed above the contacts (ContactPickFragment's forward mode): a tap sends the message there and
 * closes. Multi-select (PickConversationViewModel's flag, which shows the contacts' check boxes)
 * makes the taps pick up to 50 conversations instead, shown by UserListAdapter; forward (or the
 * contacts' groups header, which reports the pick done) sends it to each of them.
 */
public class ForwardActivity extends FragmentActivity implements ContactPickFragment.PickCallback {
    public ListView listView;
    public List<ConversationInfo> conversations;
    public PickConversationViewModel viewModel;
    public ContactPickFragment contactPickFragment;
    public Button multiSelectButton;
    public Button forwardButton;
    public UserListAdapter pickedAdapter;
    /**
     * Read once from the intent; forward sends its content to every target.
     */
    private Message message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = getIntent().getParcelableExtra("message");
        // Fetched once; list positions index into this list, so it must keep its order while the
        // screen is open.
        conversations = ChatManager.getInstance().getConversationList();
        List<String> titles = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            titles.add(ConversationAdapter.nameOf(info.conversation));
        }
        viewModel = new ViewModelProvider(this).get(PickConversationViewModel.class);
        listView = new ListView(this);
        // A tap toggles the row's check on its own, so the conversations observer resets every row
        // from the view model after each change.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> pick(conversations.get(position).conversation));
        multiSelectButton = new Button(this);
        multiSelectButton.setText(R.string.multi_select);
        // The view model's loading flag serves as multi-select; toggling it shows or hides the
        // strip and the forward button through the observer below.
        multiSelectButton.setOnClickListener(v -> viewModel.toggleLoading());
        forwardButton = new Button(this);
        forwardButton.setText(R.string.forward);
        forwardButton.setOnClickListener(v -> forward(viewModel.getSelectedConversations()));
        RecyclerView pickedView = new RecyclerView(this);
        pickedView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pickedAdapter = new UserListAdapter();
        pickedView.setAdapter(pickedAdapter);
        FrameLayout contactsContainer = new FrameLayout(this);
        contactsContainer.setId(View.generateViewId());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(multiSelectButton);
        layout.addView(pickedView);
        layout.addView(forwardButton);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(contactsContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        contactPickFragment = new ContactPickFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("pick", true);
        // With pick set, the contact list reports its taps through shouldPickUser and onPickDone.
        arguments.putBoolean("fromForward", true);
        contactPickFragment.setArguments(arguments);
        contactPickFragment.setPickCallback(this);
        getSupportFragmentManager().beginTransaction().replace(contactsContainer.getId(), contactPickFragment).commit();
        // The strip and the forward button show only while multi-select is on.
        viewModel.getLoading().observe(this, multiSelect -> {
            pickedView.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            forwardButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        });
        viewModel.getConversations().observe(this, picked -> {
            // The view model sets isChecked on each listed conversation, then the rows are synced
            // one by one from that flag.
            viewModel.markConversationsChecked(conversations);
            for (int i = 0; i < conversations.size(); i++) {
                listView.setItemChecked(i, conversations.get(i).isChecked);
            }
            List<UserInfo> targets = new ArrayList<>();
            for (Conversation conversation : picked) {
                // The strip shows users, so each picked conversation becomes a UserInfo whose uid
                // is the target and whose name is the conversation's title; groups are shown the
                // same way.
                UserInfo target = new UserInfo(conversation.target);
                target.displayName = ConversationAdapter.nameOf(conversation);
                targets.add(target);
            }
            pickedAdapter.setUsers(targets);
            pickedAdapter.notifyDataSetChanged();
        });
    }

    /** Without multi-select the conversation tapped gets the message at once; with it, it is picked or unpicked. */
    private void pick(Conversation conversation) {
        if (viewModel.isLoading()) {
            viewModel.toggleConversation(conversation, this);
        } else {
            forward(Collections.singletonList(conversation));
        }
    }

    private void forward(List<Conversation> targets) {
        // An empty pick sends nothing and keeps the screen open.
        if (targets.isEmpty()) return;
        for (Conversation conversation : targets) {
            // Sends to each target in order with no callback, then finishes without waiting for
            // any result.
            ChatManager.getInstance().sendMessage(conversation, message.content, null);
        }
        finish();
    }

    /** A contact tapped stands for the single conversation with them. */
    @Override
    public boolean shouldPickUser(UserInfo userInfo) {
        // Always returns true, whatever pick did; outside multi-select this tap forwards and
        // finishes the screen.
        pick(new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0));
        return true;
    }

    @Override
    public void onPickDone() {
        // Takes the same path as the forward button, so it does nothing when there are no picks.
        forward(viewModel.getSelectedConversations());
    }
}
