/*
 * Official-account articles message, type 13: one headline article and a list of further articles.
 */
package com.valrenex.chatim.message;

import java.io.Serializable;
import java.util.List;

/** A headline article followed by further articles, as an official account sends them. */
public class ArticlesMessageContent extends MessageContent {
    /**
     * Serializable because MessageContent is, and every field held in a serialized content must be
     * as well.
     */
    public static class Article implements Serializable {
        public String title;
        public String url;
        public String coverImage;
    }

    public Article headline;
    public List<Article> articles;

    @Override
    public int getMessageContentType() {
        return 13;
    }
}
