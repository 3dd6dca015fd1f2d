/*
 * Opens a full-screen preview from a message, a single path or a media list. Each entry point
 * picks one path, the local file first and otherwise the remote url, and passes it with a video
 * flag as extras. onCreate then plays that path in a VideoView or loads it into an ImageView with
 * Glide.
 */
package com.ixlatro.base.kit.mm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valrenex.chatim.message.MediaMessageContent;
import com.valrenex.chatim.message.Message;

import java.util.List;

import app.core.PreviewMedia;

/** A picture or a video of a message, shown on the whole screen (its local file when there is one, else its url). */
public class MMPreviewActivity extends AppCompatActivity {
    public static void previewImage(Activity activity, Message message) {
        preview(activity, message, false);
    }

    public static void previewVideo(Activity activity, Message message) {
        preview(activity, message, true);
    }

    /** A picture by its path or url (a user's avatar). */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, MMPreviewActivity.class).putExtra("path", path));
    }

    /**
     * Shows the list's item at index (its local path, else its url); the last flag is not read by
     * this screen.
     */
    public static void start(Context context, List<PreviewMedia> medias, int index, boolean secret) {
        PreviewMedia media = medias.get(index);
        // A path that is set but no longer points to a file falls back to the url; for example, a
        // deleted download previews from the network.
        String path = media.getPath() != null && new java.io.File(media.getPath()).isFile() ? media.getPath() : media.getUrl();
        // Only media type 1 sets the video flag; any other type opens as an image.
        context.startActivity(new Intent(context, MMPreviewActivity.class).putExtra("path", path).putExtra("video", media.getMediaType() == 1));
    }

    private static void preview(Activity activity, Message message, boolean video) {
        // The cast is unchecked, so the message content must be a MediaMessageContent.
        MediaMessageContent media = (MediaMessageContent) message.content;
        // Same local-first rule as the media-list entry point.
        String path = media.localPath != null && new java.io.File(media.localPath).isFile() ? media.localPath : media.remoteUrl;
        activity.startActivity(new Intent(activity, MMPreviewActivity.class).putExtra("path", path).putExtra("video", video));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        // Without a "video" extra, as from start(Context, String), the path is shown as an image.
        if (getIntent().getBooleanExtra("video", false)) {
            VideoView video = new VideoView(this);
            setContentView(video);
            video.setVideoURI(Uri.parse(path));
            // Playback starts as soon as the view is set, with no media controls attached.
            video.start();
        } else {
            ImageView image = new ImageView(this);
            setContentView(image);
            Glide.with(this).load(path).into(image);
        }
    }
}
