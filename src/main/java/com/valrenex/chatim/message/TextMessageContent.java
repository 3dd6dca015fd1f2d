/*
 * Text message, type 1, holding the text and an optional quote of another message. Its digest is
 * the text itself.
 */
package com.valrenex.chatim.message;

import com.valrenex.chatim.model.QuoteInfo;
import com.valrenex.chatim.model.TipsMessageBean;

public class TextMessageContent extends MessageContent {
    private final String content;
    private final QuoteInfo quoteInfo;
    public int badgeCount;

    public TextMessageContent(String content) {
        // A text made this way has no quote; getQuoteInfo then returns null.
        this(content, null);
    }

    public TextMessageContent(String content, QuoteInfo quoteInfo) {
        this.content = content;
        this.quoteInfo = quoteInfo;
    }

    public String getContent() {
        return content;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    @Override
    public int getMessageContentType() {
        return 1;
    }

    @Override
    public TipsMessageBean digest(Message message) {
        // The digest carries only the text; the quote is not part of it.
        return new TipsMessageBean(content);
    }
}
