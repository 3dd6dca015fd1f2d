package app.ui.binding;

import com.valrenex.chatim.model.PCOnlineInfo;

/** A desktop client logged in as the same user. */
public class PCOnlineNotification extends StatusNotification {
    public final PCOnlineInfo onlineInfo;

    public PCOnlineNotification(PCOnlineInfo onlineInfo) {
        this.onlineInfo = onlineInfo;
    }

    @Override
    public String showMessage() {
        return onlineInfo.clientName;
    }
}
