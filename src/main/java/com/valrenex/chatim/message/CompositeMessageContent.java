/*
 * Forwards several messages as one record. encode writes the title, remote url and a JSON object
 * of the messages' uids. decode reverses it and looks up each uid in the given ChatManager, so the
 * list holds only messages still found there. Content type 11.
 */
package com.valrenex.chatim.message;

import com.valrenex.chatim.message.core.MessagePayload;
import com.valrenex.chatim.remote.ChatManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Several messages forwarded as one record; the payload carries their uids as JSON. */
public class CompositeMessageContent extends MessageContent {
    private String title;
    public String remoteUrl;
    /**
     * Starts empty so encode on a new record writes an empty uid array.
     */
    public List<Message> messages = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.content = title;
        payload.remoteMediaUrl = remoteUrl;
        JSONArray uids = new JSONArray();
        for (Message message : messages) {
            // Only each message's uid is written; the messages themselves must be found again by
            // uid on decode.
            uids.put(message.messageUid);
        }
        // With uids 5 and 9 this writes {"uids":[5,9]}.
        payload.binaryContent = ("{\"uids\":" + uids + "}").getBytes();
        return payload;
    }

    /** Messages the manager no longer holds are left out. */
    public void decode(MessagePayload payload, ChatManager manager) {
        title = payload.content;
        remoteUrl = payload.remoteMediaUrl;
        // A new list is made so decode replaces any earlier messages instead of adding to them.
        messages = new ArrayList<>();
        try {
            // Malformed JSON or a missing "uids" array is caught below, leaving the list empty or
            // holding only the messages read before the failure.
            JSONArray uids = new JSONObject(new String(payload.binaryContent)).getJSONArray("uids");
            for (int i = 0; i < uids.length(); i++) {
                // Each uid is read as a long and looked up in the given manager, not the
                // singleton.
                Message message = manager.getMessageByUid(uids.getLong(i));
                if (message != null) messages.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMessageContentType() {
        return 11;
    }
}
