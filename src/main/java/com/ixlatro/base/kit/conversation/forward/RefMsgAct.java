/*
 * Looks the message up by uid once in onCreate and shows it in a single TextView, with the
 * sender's display name as the title.
 */
package com.ixlatro.base.kit.conversation.forward;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.remote.ChatManager;

/** A quoted message read on its own: its sender and its whole text, found by its uid ("chat_msg_id"). */
public class RefMsgAct extends AppCompatActivity {
    public TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0; when no message is found, the title stays and the text is
        // empty.
        Message message = ChatManager.getInstance().getMessageByUid(getIntent().getLongExtra("chat_msg_id", 0));
        text = new TextView(this);
        if (message != null) {
            setTitle(ChatManager.getInstance().getUserDisplayName(message.sender));
            // Text messages show their content as it is; any other content shows its digest's full
            // message.
            text.setText(message.content instanceof TextMessageContent ? ((TextMessageContent) message.content).getContent()
                    : message.content.digest(message).getFullMsg());
        }
        setContentView(text);
    }
}
