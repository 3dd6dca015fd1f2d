/*
 * Provides user search results to a list screen. search posts the keyword to baseUrl +
 * "/user/search", waits on a CountDownLatch until the success or error callback fires, and returns
 * the parsed users; on error or an empty reply it returns an empty list. Each user is bound as
 * UserItemData in a holder inflated from the user item layout, and a child click opens
 * UserInfoActivity with the user passed as an extra. The provider reports no title and is not
 * collapsible.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.contact.model.CSSearchReq;
import com.ixlatro.base.kit.contact.model.CSSearchRsp;
import com.ixlatro.base.kit.user.UserInfoActivity;
import com.ixviria.qxda.model.CommonResult;
import com.valrenex.chatim.model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class UserSearchProvider2 extends ItemProvider<UserInfo, BaseViewHolder2> {

    public Context context;
    public String baseUrl;
    public UserSearchProvider2(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public int getLimit() {
        return 100;
    }

    @Override
    public List<UserInfo> search(String keyword) {
        // The count of one means search returns only after onSuccess or onError calls countDown;
        // if neither callback runs, await keeps blocking.
        final CountDownLatch latch = new CountDownLatch(1);
        final List<UserInfo> results = new ArrayList<>();

        CSSearchReq searchReq = new CSSearchReq();
        searchReq.keyword = keyword;
        searchReq.page = 1;
        // Always requests page 1 with up to 200 entries, whatever getLimit reports.
        searchReq.pageSize = 200;

        OkHttpHelper.post2(baseUrl + "/user/search", searchReq, new AbstractApiCallback<String>() {
            @Override
            public void onSuccess(String body) {

                CommonResult<CSSearchRsp> rsp = JsonUtil.fromJson(body, new TypeToken<CommonResult<CSSearchRsp>>() {}.getType());
                // A reply that fails to parse, or that has no model or an empty data list, leaves
                // results empty, and the empty list is still returned.
                if (rsp != null && rsp.model != null && rsp.model.data != null && rsp.model.data.size() > 0) {
                    results.addAll(rsp.model.data);
                }

                // countDown comes after addAll, so the list is already filled when await returns
                // in the calling thread.
                latch.countDown();

            }

            @Override
            public void onError(int errorCode, String msg) {
                latch.countDown();
            }
        });

        try {
            // If the wait is interrupted, the stack trace is printed and whatever results holds at
            // that moment is returned, possibly an empty list.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    public int getViewType(UserInfo userInfo) {
        return ResourcesKit.Layout.ITEM_USER_TYPE;
    }

    @Override
    public void bindItem(Fragment fragment, BaseViewHolder2 holder, UserInfo data) {
        holder.bind(new UserItemData(data));
    }

    @Override
    public void onChildClick(Fragment fragment, BaseViewHolder2 holder, View view, UserInfo itemData) {
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        // The cast requires the UserInfo instance to implement Parcelable, otherwise it throws
        // ClassCastException; the user is stored under the key "userInfo".
        intent.putExtra("userInfo", (Parcelable) itemData);
        fragment.startActivity(intent);
    }

    @Override
    public BaseViewHolder2 createViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout parameters and the view is not
        // added to it; the list adds the view itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(ResourcesKit.Layout.ITEM_USER_LAYOUT, parent, false);
        return new BaseViewHolder2(fragment, null, view);
    }

}
