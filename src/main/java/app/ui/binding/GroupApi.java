/*
 * A singleton that sends group requests to the app server as POSTs through OkHttpHelper.post2. The
 * frequency call hands the caller's callback straight through. The two announcement calls share
 * one adapter that turns the server's CommonResult into a ResponseCallback outcome. That adapter
 * reports only onSuccess or onFail, never both.
 */
package app.ui.binding;

import com.ixlatro.base.kit.group.GroupAnnouncement;
import com.ixlatro.base.kit.model.SimpleGroupInfo;
import com.ixviria.qxda.model.CommonResult;

/**
 * The app server's group calls.
 */
public class GroupApi {
    private static final GroupApi INSTANCE = new GroupApi();

    public static GroupApi getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the group's chat frequency limit on the app server.
     */
    public <T> void queryGroupInfo(String groupId, int frequencyLimit, AbstractApiCallback<T> callback) {
        // Posts a SimpleGroupInfo with the group id and limit to /group/update under
        // AudioConfig.baseUrl, while the announcement calls use appServerHost; no result is read
        // here, and the callback's type parameter is the caller's choice.
        OkHttpHelper.post2(AudioConfig.baseUrl + "/group/update", new SimpleGroupInfo(groupId, frequencyLimit), callback);
    }

    /** The answer of an announcement call. */
    public interface ResponseCallback {
        void onSuccess(GroupAnnouncement value);

        void onFail(int errorCode, String message);
    }

    /** The group's announcement from the company's app server (an empty one when none is set). */
    public void fetchAnnouncement(String groupId, ResponseCallback callback) {
        GroupAnnouncement request = new GroupAnnouncement();
        request.groupId = groupId;
        // Only groupId is filled, so the request body asks for that group's announcement.
        OkHttpHelper.post2(AudioConfig.appServerHost + "/group/announcement/get", request, announcementCallback(callback));
    }

    /** Saves the group's announcement, written by author, on the company's app server. */
    public void postAnnouncement(String groupId, String author, String text, ResponseCallback callback) {
        GroupAnnouncement announcement = new GroupAnnouncement();
        announcement.groupId = groupId;
        announcement.author = author;
        announcement.text = text;
        OkHttpHelper.post2(AudioConfig.appServerHost + "/group/announcement/put", announcement, announcementCallback(callback));
    }

    /**
     * Example outcomes: a null result gives onFail(-1, null); a result that is not a success gives
     * its own code and message; a success whose model is null gives an empty GroupAnnouncement, so
     * onSuccess never receives null.
     */
    private static AbstractApiCallback<CommonResult<GroupAnnouncement>> announcementCallback(ResponseCallback callback) {
        return new AbstractApiCallback<CommonResult<GroupAnnouncement>>() {
            @Override
            public void onSuccess(CommonResult<GroupAnnouncement> result) {
                if (result == null || !result.isSuccess()) {
                    callback.onFail(result == null ? -1 : result.code, result == null ? null : result.message);
                } else {
                    callback.onSuccess(result.model == null ? new GroupAnnouncement() : result.model);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Transport or parse errors pass their code and message through unchanged.
                callback.onFail(errorCode, errorMsg);
            }
        };
    }
}
