/*
 * Renders notification messages of the content types listed in the MessageTypes annotation as one
 * line of tip text. On each bind the base holder runs first. The content is then cast to
 * NotificationMessageContent and turned into a TipsMessageBean, whose full text and special
 * segments go to MessageSpanFormatter with the tip color. If that conversion throws, a fixed
 * "message is invalid" text is shown instead. Forwarding and copying are allowed for every
 * message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.ConversationContext;
import com.valrenex.chatim.message.AddParticipantsMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.notification.AddGroupMemberNotificationContent;
import com.valrenex.chatim.message.notification.ChangeGroupNameNotificationContent;
import com.valrenex.chatim.message.notification.ChangeGroupPortraitNotificationContent;
import com.valrenex.chatim.message.notification.CreateGroupNotificationContent;
import com.valrenex.chatim.message.notification.DismissGroupNotificationContent;
import com.valrenex.chatim.message.notification.FriendAddedMessageContent;
import com.valrenex.chatim.message.notification.FriendBlocklMessageContent;
import com.valrenex.chatim.message.notification.FriendCancelMessageContent;
import com.valrenex.chatim.message.notification.FriendGreetingMessageContent;
import com.valrenex.chatim.message.notification.GroupAllowMemberNotificationContent;
import com.valrenex.chatim.message.notification.GroupJoinTypeNotificationContent;
import com.valrenex.chatim.message.notification.GroupMuteMemberNotificationContent;
import com.valrenex.chatim.message.notification.GroupMuteNotificationContent;
import com.valrenex.chatim.message.notification.GroupSetManagerNotificationContent;
import com.valrenex.chatim.message.notification.KickoffGroupMemberNotificationContent;
import com.valrenex.chatim.message.notification.KickoffGroupMemberVisibleNotificationContent;
import com.valrenex.chatim.message.notification.ModifyGroupAliasNotificationContent;
import com.valrenex.chatim.message.notification.ModifyGroupExtraNotificationContent;
import com.valrenex.chatim.message.notification.ModifyGroupMemberExtraNotificationContent;
import com.valrenex.chatim.message.notification.NotificationMessageContent;
import com.valrenex.chatim.message.notification.QuitGroupNotificationContent;
import com.valrenex.chatim.message.notification.QuitGroupVisibleNotificationContent;
import com.valrenex.chatim.message.notification.StartSecretChatMessageContent;
import com.valrenex.chatim.message.notification.TipNotificationContent;
import com.valrenex.chatim.message.notification.TransferGroupOwnerNotificationContent;
import com.valrenex.chatim.model.TipsMessageBean;

import java.util.List;

@MessageTypes({AddGroupMemberNotificationContent.class, ChangeGroupNameNotificationContent.class,
        ChangeGroupPortraitNotificationContent.class, CreateGroupNotificationContent.class,
        DismissGroupNotificationContent.class, DismissGroupNotificationContent.class,
        KickoffGroupMemberNotificationContent.class, KickoffGroupMemberVisibleNotificationContent.class,
        ModifyGroupAliasNotificationContent.class, ModifyGroupExtraNotificationContent.class, ModifyGroupMemberExtraNotificationContent.class,
        QuitGroupNotificationContent.class, QuitGroupVisibleNotificationContent.class,
        TransferGroupOwnerNotificationContent.class, TipNotificationContent.class,
        FriendAddedMessageContent.class, FriendGreetingMessageContent.class,
        GroupMuteNotificationContent.class, GroupJoinTypeNotificationContent.class,
        GroupSetManagerNotificationContent.class,
        GroupMuteMemberNotificationContent.class,
        GroupAllowMemberNotificationContent.class, AddParticipantsMessageContent.class,
        StartSecretChatMessageContent.class, FriendCancelMessageContent.class, FriendBlocklMessageContent.class
})
public class TipMessageViewHolder extends BaseMessageViewHolder {

    public TextView messageText;

    // The text view is looked up once here, so messageText is set before any onBind.
    public TipMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        messageText = itemView.findViewById(ResourcesKit.ViewIds.tipText);
    }

    // Walks the segments in order, searching for each in the text left after the previous match,
    // and prints its span in fullMsg; an empty segment ends the walk. Example: fullMsg "A joined
    // B" with ["A","B"]: "A" starts at 0, preLength becomes 1 and the rest is " joined B"; "B" is
    // at 8 there, so start is 1+8=9 and fullMsg.substring(9,10) prints "B".
    @ExperimentalApi
    public static void printSpecialSegments(String fullMsg, List<String> specialList) {
        String context = fullMsg;
        int preLength = 0;
        for (String item : specialList) {
            if (item.isEmpty()) {
                return;
            }
            // nextIdx is relative to the remaining text and is used to cut it, while start and
            // preLength are positions in fullMsg.
            int nextIdx = context.indexOf(item) + item.length();
            // 片段在完整字符串中的起始位置
            int start = preLength + context.indexOf(item);
            preLength = start + item.length();
            if (start >= 0) {
                context = context.substring(nextIdx);

                // 需要显示的字符串
                System.out.println("需要显示的字符串------->>>" + fullMsg.substring(start, preLength));
            }
        }
    }

    @Override
    public void onBind(MessageViewHolderData data, int position) {
        super.onBind(data, position);
        bindTipText(data);
    }

    public void bindTipText(MessageViewHolderData data) {
        TipsMessageBean tipsMessageBean;
        // The catch covers any exception, including a ClassCastException when the content is not a
        // NotificationMessageContent, so binding still shows text for content that cannot be
        // converted.
        try {
            Message message = data.message;
            NotificationMessageContent notificationMessageContent = (NotificationMessageContent) message.content;
            tipsMessageBean = notificationMessageContent.toTipsMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            tipsMessageBean = new TipsMessageBean("message is invalid");
        }
        // The highlight color is read from the item view's resources at bind time.
        messageText.setText(MessageSpanFormatter.format(tipsMessageBean.getFullMsg(), tipsMessageBean.getSpecialList(), itemView.getResources().getColor(ResourcesKit.Colors.tipText)));
    }

    @Override
    public boolean canForward(MessageViewHolderData data, String str) {
        return true;
    }

    @Override
    public boolean canCopy(MessageViewHolderData data, String str) {
        return true;
    }
}
