/*
 * A grid cell whose picture is fixed at construction, while url and status are public and change
 * as its upload goes on. getLayoutId returns the same row layout for picture and add cells alike.
 */
package app.core;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixviria.qixunda.im.AppResources;

import app.ui.binding.Indexable;

/**
 * A cell of the feedback screen's picture grid (a picked picture, or the add cell): the picture,
 * and its upload state, the url the app server gave it and its status (1 waiting, 0 uploaded,
 * 3 failed).
 */
public class MediaItem implements Indexable {
    public final LocalMedia media;
    public String url;
    public int status;

    public MediaItem(LocalMedia media) {
        this.media = media;
    }

    @Override
    public int getLayoutId() {
        return AppResources.Layout.rv_iv_image_complain;
    }
}
