package com.ixlatro.base.kit.contact.newfriend;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valrenex.chatim.model.FriendRequest;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FriendRequestLiveData;
import app.ui.binding.FriendRequestViewModel;

/**
 * The friend requests the user received, one row each (sender, reason, "accepted" once accepted);
 * tapping a pending one accepts it through the app server. The list is redrawn as requests change.
 */
public class FriendRequestListActivity extends FragmentActivity {
    public FriendRequestViewModel viewModel;
    public List<FriendRequest> requests = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> accept(requests.get(position)));
        setContentView(listView);
        viewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
        new ViewModelProvider(this).get(FriendRequestLiveData.class).getFriendRequestList().observe(this, this::show);
        show(viewModel.getPendingRequests());
    }

    public void show(List<FriendRequest> requests) {
        this.requests = requests;
        adapter.clear();
        for (FriendRequest request : requests) {
            adapter.add(viewModel.getDisplayName(request.target) + ": " + request.reason + (request.status == 1 ? " (accepted)" : ""));
        }
    }

    private void accept(FriendRequest request) {
        if (request.status != 0) return;
        viewModel.acceptRequest(request.target).observe(this, result -> {
            if (result.isSuccess()) show(viewModel.getPendingRequests());
        });
    }
}
