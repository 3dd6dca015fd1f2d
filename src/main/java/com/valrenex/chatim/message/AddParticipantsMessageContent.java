/*
 * Call tip content holding the added users' ids, under type 409.
 */
package com.valrenex.chatim.message;

import java.util.List;

/** Users added to a call; shown as a tip row. */
public class AddParticipantsMessageContent extends MessageContent {
    public List<String> participants;

    @Override
    public int getMessageContentType() {
        return 409;
    }
}
