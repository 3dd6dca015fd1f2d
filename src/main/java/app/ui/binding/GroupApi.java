package app.ui.binding;

import com.ixlatro.base.kit.model.SimpleGroupInfo;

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
        OkHttpHelper.post2(AudioConfig.baseUrl + "/group/update", new SimpleGroupInfo(groupId, frequencyLimit), callback);
    }
}
