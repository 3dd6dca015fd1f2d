/*
 * Plain mutable holder. nothing checks mediaType, and url and path start null, so either may be
 * absent when read.
 */
package app.core;

/** A picture or video to preview: its type (0 picture, 1 video), url and local path. */
public class PreviewMedia {
    private int mediaType;
    private String url;
    private String path;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
