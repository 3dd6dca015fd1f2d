package com.ixlatro.base.kit.group.manage;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.group.GroupInfoManageViewModel;
import com.valrenex.chatim.model.GroupInfo;

import app.ui.binding.GroupInfoManageBinding;

/**
 * Manages the group ("groupInfo"): who may chat in it (its chat limit, one of CHAT_LIMIT_NAMES),
 * set on the app server by a tap through GroupInfoManageViewModel.
 */
public class GroupManageActivity extends AppCompatActivity {
    public GroupInfo groupInfo;
    public GroupInfoManageBinding binding;
    public GroupInfoManageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        binding = GroupInfoManageBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(GroupInfoManageViewModel.class);
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        binding.includedLayout.titleView.setText(R.string.CHAT_LIMIT_TITLE);
        String[] names = getResources().getStringArray(R.array.CHAT_LIMIT_NAMES);
        int[] values = getResources().getIntArray(R.array.CHAT_LIMIT_VALUES);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names[position]);
                holder.itemView.setOnClickListener(v -> viewModel.queryGroupInfo(groupInfo.target, values[position]));
            }

            @Override
            public int getItemCount() {
                return names.length;
            }
        });
        viewModel.getQueryResult().observe(this, result -> Toast.makeText(this,
            result != null && result.isSuccess() ? getString(R.string.saveSuccess) : getString(R.string.saveFailed), Toast.LENGTH_SHORT).show());
    }
}
