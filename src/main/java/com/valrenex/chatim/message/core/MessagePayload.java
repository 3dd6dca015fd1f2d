/*
 * Wire form of a content: text, raw bytes and a remote media url.
 */
package com.valrenex.chatim.message.core;

/** A content in its wire form. */
public class MessagePayload {
    public String content;
    public byte[] binaryContent;
    public String remoteMediaUrl;
}
