/*
 * File message, type 5, with a display name and a size; the path and urls come from
 * MediaMessageContent.
 */
package com.valrenex.chatim.message;

public class FileMessageContent extends MediaMessageContent {
    private String name;
    /**
     * An int, so the largest size it can hold is 2,147,483,647.
     */
    private int size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getMessageContentType() {
        return 5;
    }
}
