/*
 * Link card message, type 8: a title, summary and url fixed at construction.
 */
package com.valrenex.chatim.message;

public class LinkMessageContent extends MessageContent {
    /**
     * All three fields are final, so a link card cannot change after it is built.
     */
    private final String title;
    private final String summary;
    private final String url;

    public LinkMessageContent(String title, String summary, String url) {
        this.title = title;
        this.summary = summary;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getMessageContentType() {
        return 8;
    }
}
