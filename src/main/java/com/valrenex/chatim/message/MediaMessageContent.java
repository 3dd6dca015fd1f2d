/*
 * Base for contents backed by a file. It keeps a local path, an uploaded url and raw thumbnail
 * bytes that are decoded on demand.
 */
package com.valrenex.chatim.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Content whose data lies in a file: its local path, its uploaded url and a thumbnail. */
public abstract class MediaMessageContent extends MessageContent {
    public String localPath;
    public String remoteUrl;
    private byte[] thumbnailBytes;

    public Bitmap getThumbnail() {
        // Decodes a new Bitmap on every call; BitmapFactory gives null for bytes it cannot decode,
        // as does the missing-bytes case.
        return thumbnailBytes == null ? null : BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);
    }

    public void setThumbnailBytes(byte[] thumbnailBytes) {
        this.thumbnailBytes = thumbnailBytes;
    }
}
