/*
 * Converts a chat Message to a flat record of plain fields and back, keyed by a numeric content
 * type. fromMessage copies timestamp, conversation and sender, takes a display name for the
 * conversation target from ChatManager, then fills content, remoteUrl, linkSummary and extraJson
 * according to the content type. toMessage switches on the same type codes to rebuild a content
 * object, parsing extraJson for duration, thumbnail or size, or decoding it back into a payload
 * for composite messages. messageId and serverTime pass through neither method and are carried
 * only by the constructor and setters.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.valrenex.chatim.message.CompositeMessageContent;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.ImageMessageContent;
import com.valrenex.chatim.message.LinkMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.SoundMessageContent;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.message.VideoMessageContent;
import com.valrenex.chatim.message.core.MessagePayload;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.model.GroupInfo;
import com.valrenex.chatim.remote.ChatManager;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageInfo {
    public int messageId;
    public long timestamp;
    public int contentType;
    public long serverTime;
    public Conversation conversation;
    public String content;
    public String remoteUrl;
    /**
     * Set only for content type 8; every other type leaves it null.
     */
    public String linkSummary;
    /**
     * Name of the conversation target (user, group or channel), not of the sender.
     */
    public String displayName;
    public String senderId;
    /**
     * For types 2, 3, 5 and 6 a small JSON map; for type 11 the Base64 of the composite payload
     * bytes instead; null when a case writes nothing.
     */
    public String extraJson;

    /**
     * Dereferences message.content and message.conversation directly, so both must be non-null.
     */
    public static ChatMessageInfo fromMessage(Message message) {
        ChatMessageInfo info = new ChatMessageInfo();
        info.setTimestamp(message.timestamp);
        info.setConversation(message.conversation);
        info.contentType = message.content.getMessageContentType();
        info.setSenderId(message.sender);
        // Conversation types other than these three leave displayName null.
        switch (message.conversation.type) {
            case Single:
                info.setDisplayName(ChatManager.getInstance().getUserDisplayName(message.conversation.target));
                break;
            case Group:
                GroupInfo groupInfo = ChatManager.getInstance().getGroupInfo(message.conversation.target, false);
                // A group remark takes priority over the group name: a remark of "" or null falls
                // back to name.
                info.setDisplayName(!TextUtils.isEmpty(groupInfo.remark) ? groupInfo.remark : groupInfo.name);
                break;
            case Channel:
                info.setDisplayName(ChatManager.getInstance().getChannelInfo(message.conversation.target, false).name);
                break;
            default:
                break;
        }

        // Each case below adds only its own keys to this map before serializing it, so key sets
        // differ by type.
        Map<String, Object> map = new HashMap<>();
        // Type codes not handled here, such as 4 or 7, leave content, remoteUrl and extraJson
        // null.
        switch (message.content.getMessageContentType()) {
            case 1:
                info.setContent(((TextMessageContent) message.content).getContent());
                break;
            case 2:
                SoundMessageContent sound = (SoundMessageContent) message.content;
                info.remoteUrl = sound.remoteUrl;

                map.put("duration", sound.getDuration());
                info.extraJson = new JsonUtil().toJson(map);
                break;
            case 3:
                ImageMessageContent imageMessageContent = (ImageMessageContent) message.content;
                info.remoteUrl = imageMessageContent.remoteUrl;
                // Without a thumbnail extraJson stays null, and toMessage then skips thumbnail
                // parsing.
                if (imageMessageContent.getThumbnail() != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    imageMessageContent.getThumbnail().compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    // NO_WRAP keeps the Base64 on a single line so it sits cleanly inside a JSON
                    // string; toMessage decodes with the same flag.
                    map.put("thumb", Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP));
                    info.extraJson = new JsonUtil().toJson(map);
                }
                break;
            case 5:
                FileMessageContent fileMessageContent = (FileMessageContent) message.content;
                info.remoteUrl = fileMessageContent.remoteUrl;
                // The file name travels in content, and toMessage reads it back from there.
                info.content = fileMessageContent.getName();

                map.put("size", fileMessageContent.getSize());
                info.extraJson = new JsonUtil().toJson(map);
                break;
            case 6:
                VideoMessageContent videoMessageContent = (VideoMessageContent) message.content;
                info.remoteUrl = videoMessageContent.remoteUrl;

                if (videoMessageContent.getThumbnail() != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    videoMessageContent.getThumbnail().compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    map.put("thumb", Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP));
                    // The video duration is always recorded as 0 here, and toMessage does not read
                    // it back.
                    map.put("duration", 0);
                    info.extraJson = new JsonUtil().toJson(map);
                }
                break;
            case 8:
                LinkMessageContent linkMessageContent = (LinkMessageContent) message.content;
                // Link messages reuse content for the title and remoteUrl for the link target.
                info.content = linkMessageContent.getTitle();
                info.linkSummary = linkMessageContent.getSummary();
                info.remoteUrl = linkMessageContent.getUrl();
                break;
            case 11:
                CompositeMessageContent compositeMessageContent = (CompositeMessageContent) message.content;
                info.setContent(compositeMessageContent.getTitle());
                MessagePayload messagePayload = compositeMessageContent.encode();
                if (!TextUtils.isEmpty(compositeMessageContent.remoteUrl)) {
                    JSONObject extra = null;
                    try {
                        // The payload bytes are parsed as JSON text with the platform default
                        // charset, and getBytes below re-encodes with the same default.
                        extra = new JSONObject(new String(messagePayload.binaryContent));
                        // Merging remote_url into the payload lets toMessage recover it as
                        // remoteMediaUrl.
                        extra.put("remote_url", compositeMessageContent.remoteUrl);
                        messagePayload.binaryContent = extra.toString().getBytes();
                    } catch (JSONException e) {
                        // A payload that is not JSON aborts the whole conversion with an unchecked
                        // exception.
                        throw new RuntimeException(e);
                    }
                }
                // The payload is Base64 encoded whether or not remote_url was merged in, so
                // extraJson is never raw JSON for this type.
                info.extraJson = Base64.encodeToString(messagePayload.binaryContent, Base64.NO_WRAP);
        }

        return info;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public ChatMessageInfo() {
    }

    /**
     * Parameter order differs from field order: displayName and senderId come before content.
     */
    public ChatMessageInfo(int messageId, long timestamp, int contentType, long serverTime, Conversation conversation, String displayName, String senderId, String content, String remoteUrl, String linkSummary, String extraJson) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.contentType = contentType;
        this.serverTime = serverTime;
        this.conversation = conversation;
        this.displayName = displayName;
        this.senderId = senderId;
        this.content = content;
        this.remoteUrl = remoteUrl;
        this.linkSummary = linkSummary;
        this.extraJson = extraJson;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getContentType() {
        return contentType;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSenderId() {
        return senderId;
    }


    public String getLinkSummary() {
        return linkSummary;
    }


    public long getServerTime() {
        return serverTime;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setLinkSummary(String linkSummary) {
        this.linkSummary = linkSummary;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * Only types 1, 2, 3, 5, 6 and 11 assign a content object; displayName, linkSummary, messageId
     * and serverTime are not copied into the Message.
     */
    public Message toMessage() {
        Message message = new Message();
        message.timestamp = timestamp;
        message.conversation = this.conversation;
        message.sender = senderId;
        switch (contentType) {
            case 1:
                message.content = new TextMessageContent(this.content);
                break;
            case 2:
                SoundMessageContent sound = new SoundMessageContent();
                message.content = sound;
                sound.remoteUrl = remoteUrl;
                // A null or empty extraJson skips parsing; a missing or non-integer key is logged
                // and the duration keeps its default.
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraJson);
                        int duration = jsonObject.getInt("duration");
                        sound.setDuration(duration);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                ImageMessageContent image = new ImageMessageContent();
                message.content = image;
                image.remoteUrl = this.remoteUrl;
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraJson);
                        // A missing "thumb" key throws JSONException, which is caught, so the
                        // image keeps only its remoteUrl.
                        byte[] thumbnailBytes = Base64.decode(jsonObject.getString("thumb"), Base64.NO_WRAP);
                        image.setThumbnailBytes(thumbnailBytes);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                FileMessageContent file = new FileMessageContent();
                message.content = file;
                file.remoteUrl = this.remoteUrl;
                // Restores the file name that fromMessage stored in content.
                file.setName(this.content);
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraJson);
                        // A missing size key is logged and the size keeps its default.
                        int size = jsonObject.getInt("size");
                        file.setSize(size);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                VideoMessageContent video = new VideoMessageContent();
                message.content = video;

                video.remoteUrl = remoteUrl;
                // Only the thumbnail is restored for video; the stored duration of 0 is ignored.
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraJson);
                        byte[] thumbnailBytes = Base64.decode(jsonObject.getString("thumb"), Base64.NO_WRAP);
                        video.setThumbnailBytes(thumbnailBytes);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 11:
                CompositeMessageContent composite = new CompositeMessageContent();
                message.content = composite;
                composite.setTitle(this.content);
                if (!TextUtils.isEmpty(extraJson)) {
                    // Reverses the Base64 step in fromMessage to get back the raw payload bytes.
                    byte[] extraBytes = Base64.decode(extraJson, Base64.NO_WRAP);
                    MessagePayload messagePayload = new MessagePayload();
                    messagePayload.content = this.content;
                    messagePayload.binaryContent = extraBytes;
                    try {
                        // optString yields "" when remote_url was never merged in; bytes that are
                        // not JSON throw an unchecked exception.
                        messagePayload.remoteMediaUrl = new JSONObject(new String(extraBytes)).optString("remote_url");
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The payload is rebuilt from the stored title and bytes before decode fills
                    // the composite from it.
                    composite.decode(messagePayload, ChatManager.getInstance());
                }
                break;
        }

        return message;
    }
}
