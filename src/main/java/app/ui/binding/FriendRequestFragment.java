/*
 * Shows pending friend requests, or an empty layout when there are none, plus a search bar that
 * opens the user search screen. onCreateView inflates the layout, binds the views and then loads
 * data. Requests the view model already holds are shown at once, an observer on a separate
 * LiveData holder passes later lists to updateList, and loadNewFriends is then asked to load. The
 * adapter is built by showRequests the first time a non-empty list is seen, and later lists reuse
 * it.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.contact.newfriend.SearchUserActivity;
import com.valrenex.chatim.model.FriendRequest;

import java.util.List;

/**
 * 新朋友列表页面
 * 显示好友请求列表和搜索入口
 */
public class FriendRequestFragment extends Fragment {
    
    // Views
    public LinearLayout emptyLayout;
    /**
     * Tapping anywhere in this container opens the search screen.
     */
    public FrameLayout searchContainer;
    public LinearLayout listLayout;
    public RecyclerView recyclerView;
    
    // 数据和适配器
    public FriendRequestAdapter adapter;
    /**
     * Scoped to this fragment by ViewModelProvider, so it survives configuration changes of the
     * fragment.
     */
    public FriendRequestViewModel viewModel;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                           @Nullable ViewGroup container, 
                           @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourcesKit.Layout.fragment_friend_request, container, false);
        
        // 初始化UI组件
        initViews(view);
        
        // 初始化数据
        initData();
        
        return view;
    }
    
    private void initViews(View view) {
        emptyLayout = view.findViewById(ResourcesKit.ViewIds.ll_empty);
        searchContainer = view.findViewById(ResourcesKit.ViewIds.fl_search);
        listLayout = view.findViewById(ResourcesKit.ViewIds.ll_content);
        recyclerView = view.findViewById(ResourcesKit.ViewIds.rv_friend_request);
        
        // 设置搜索框点击事件 - 跳转到搜索页面
        searchContainer.setOnClickListener(v -> onSearchClick(v));
    }
    
    private void initData() {
        viewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
        
        // 观察好友请求变化
        FriendRequestLiveData liveData = new ViewModelProvider(this).get(FriendRequestLiveData.class);
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, so
        // observers from an old view do not pile up on a recreated one.
        liveData.getFriendRequestList().observe(getViewLifecycleOwner(), friendRequests -> {
            updateList(friendRequests);
        });
        
        // 初始化数据
        List<FriendRequest> initialRequests = viewModel.getPendingRequests();
        // Null and empty both count as having no requests. The empty layout then stays shown until
        // updateList receives a non-empty list.
        if(initialRequests!=null && !initialRequests.isEmpty()){
            showRequests(initialRequests);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        }
        
        // 加载好友请求
        viewModel.loadNewFriends();
    }
    
    /**
     * Creates the adapter and shows the list the first time a non-empty list arrives when initData
     * did not create it; otherwise updates the existing adapter.
     */
    public final void updateList(List<FriendRequest> friendRequests) {
        // 更新列表数据
        if (adapter == null && friendRequests != null && !friendRequests.isEmpty()) {
            // Example: with no pending requests at start, a first delivery of three requests lands
            // here and builds the adapter, and a later delivery of two goes to updateData. An
            // empty delivery while there is no adapter changes nothing.
            showRequests(friendRequests);
        } else if (adapter != null) {
            adapter.updateData(friendRequests);
        }
    }

    /** Hides the empty layout and shows the requests in a new adapter. */
    private void showRequests(List<FriendRequest> requests) {
        emptyLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        // Builds a new adapter that is given this fragment. updateList reaches this line only
        // while adapter is null.
        adapter = new FriendRequestAdapter(this);
        adapter.setData(requests);
        // A LinearLayoutManager lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
    
    private void onSearchClick(View view) {
        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
        startActivity(intent);
    }
}
