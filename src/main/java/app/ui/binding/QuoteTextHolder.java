/*
 * Binds a chat row for text messages that can quote an earlier message, showing the text, an
 * optional badge and a quote block with a summary and, for image, video or file quotes, a
 * thumbnail or icon. bindData fills every view and stores the quote in quoteInfo, which
 * buildQuoteSummary may fill with a message looked up in ChatManager; onQuoteClick later reads
 * that same field, so quote clicks rely on a prior bind. Two taps on the text within the
 * double-click window open the reply page, a long press opens the menu whose "clip" item copies
 * the text, and a long press on the quote is swallowed.
 */
package app.ui.binding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlatro.base.kit.AppWebViewAct;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.ResourcesKit.ResString;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;
import com.ixlatro.base.kit.conversation.ConversationContext;
import com.ixlatro.base.kit.conversation.forward.RefMsgAct;
import com.ixlatro.base.kit.mm.MMPreviewActivity;
import com.valrenex.chatim.message.FileMessageContent;
import com.valrenex.chatim.message.ImageMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.message.PTextMessageContent;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.message.VideoMessageContent;
import com.valrenex.chatim.message.notification.RecallMessageContent;
import com.valrenex.chatim.model.QuoteInfo;
import com.valrenex.chatim.remote.ChatManager;

/**
 * 引用
 */
@ConversationItem
@MessageTypes({
    // bindData and copyText cast the message content to TextMessageContent, so every type listed
    // here must be castable to it.
    TextMessageContent.class,
    PTextMessageContent.class
})
public class QuoteTextHolder extends BaseMessageViewHolder {

    public TextView textView;
    public TextView quoteText2;
    public ViewGroup quoteContainer;
    public FrameLayout mediaContainer;  // 媒体容器
    public ImageView thumbnail;  // 图片预览
    public ImageView playIcon;   // 视频播放图标
    public ImageView badgeView;
    public RequestOptions requestOptions;
    // Replaced on every bind and read by onQuoteClick, so it always reflects the message last
    // bound to this recycled holder and is null before the first bind.
    public QuoteInfo quoteInfo;

    public static final long DOUBLE_CLICK_MS = 300;
    // Starting at 0 means the first tap never counts as a double click, since the elapsed time is
    // far above the window.
    public long lastClickTime = 0;


    public QuoteTextHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        initItemView(itemView);
        initItemViewListener(itemView);
    }

    private void initItemView(View itemView) {
        this.textView = itemView.findViewById(ViewIds.textView);
        this.quoteText2 = itemView.findViewById(ViewIds.quoteText2);
        this.quoteContainer = itemView.findViewById(ViewIds.quoteContainer);
        this.mediaContainer = itemView.findViewById(ViewIds.mediaContainer);
        this.thumbnail = itemView.findViewById(ViewIds.thumbnail);
        this.playIcon = itemView.findViewById(ViewIds.playIcon);
        this.badgeView = itemView.findViewById(ViewIds.badgeView);

        // Built once per holder and shared by the image and video thumbnail loads: center-crop
        // first, then 5dp rounded corners.
        this.requestOptions = new RequestOptions()
            .placeholder(ResourcesKit.Drawables.imagePlaceholder)
            .transform(
                new CenterCrop(),
                new RadiusTransform(ImageTransformUtils.dp2px(itemView.getContext(), 5))); // 圆角
    }

    private void initItemViewListener(View itemView) {
        itemView.findViewById(ViewIds.textView).setOnClickListener(this::onClick);
        itemView.findViewById(ViewIds.textView).setOnLongClickListener(this::showMenu);
        itemView.findViewById(ViewIds.quoteContainer).setOnClickListener(this::onQuoteClick);
        // Returning true consumes the long press so it does not reach the menu that a long press
        // on the text opens.
        itemView.findViewById(ViewIds.quoteContainer).setOnLongClickListener(v -> onQuoteLongClick(v));
    }

    // 长按引用区域时只消费事件
    public static boolean onQuoteLongClick(View view) {
        return true;
    }

    // Example: taps at 1000 ms and 1250 ms differ by 250, under 300, so the reply page opens;
    // lastClickTime updates on every tap, so a third tap at 1400 ms opens it again.
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < DOUBLE_CLICK_MS) {
            // This is a double click
            openReplyPage();
        }
        lastClickTime = currentTime;
    }


    @Override
    public MenuItem createMenuItem(Context context, String tag) {
        // "clip" is the tag that copyText's MenuAction uses, so this builds the label, icon and
        // color for the copy entry; other tags fall back to the base class.
        if ("clip".equals(tag)) {
            return new MenuItem(context.getString(ResString.clipLabel), MenuIcons.clipIcon, MenuIcons.clipColor);
        } else {
            return super.createMenuItem(context, tag);
        }
    }

    @Override
    public void bindData(MessageViewHolderData wh) {
        Message message = wh.message;
        TextMessageContent textMessage = (TextMessageContent) message.content;
        if (textMessage.badgeCount > 0) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        String content = textMessage.getContent();
        // Crude HTML check: "<b>hi</b>" is rendered as HTML, while "hi <b>x</b>" is shown with its
        // tags as literal text.
        if (content.startsWith("<") && content.endsWith(">")) {
            textView.setText(Html.fromHtml(content));
        } else {
            textView.setText(content);
        }
        // Set on every bind; returning true marks each tapped link as handled whether or not it
        // opened.
        textView.setMovementMethod(new LinkMovementMethodCompat(new LinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                // Only web links open, titled with their address, which the link's text may not show.
                if (URLUtil.isNetworkUrl(link)) {
                    AppWebViewAct.loadUrl(fragment.getContext(), link, link);
                }
                return true;
            }
        }));
        // 显示引用消息
        quoteInfo = textMessage.getQuoteInfo();
        // A quote with a uid of 0 or less is treated as absent and its block hidden.
        if (quoteInfo != null && quoteInfo.getMessageUid()>0) {
            quoteContainer.setVisibility(View.VISIBLE);
            // Must run before the getMessage check below, because buildQuoteSummary stores a
            // message it fetched from ChatManager into quoteInfo.
            String quoteSummary = buildQuoteSummary(quoteInfo);
            quoteText2.setText(quoteInfo.getUserDisplayName() + ": " + quoteSummary);
            if(quoteInfo.getMessage() != null){
                if (quoteInfo.getMessage().content instanceof ImageMessageContent) {
                    // 设置预览图（需要加载图片）
                    mediaContainer.setVisibility(View.VISIBLE);
                    thumbnail.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);
                    // For media quotes only the sender name is shown; the thumbnail stands in for
                    // the summary.
                    quoteText2.setText(quoteInfo.getUserDisplayName() + ": ");
                    ImageMessageContent imageContent = (ImageMessageContent) quoteInfo.getMessage().content;
                    String path = null;
                    // Prefers the remote URL and falls back to the local path only when the URL is
                    // null or empty.
                    if(imageContent.remoteUrl == null || imageContent.remoteUrl.isEmpty()){
                        path = imageContent.localPath;
                    } else {
                        path = imageContent.remoteUrl;
                    }

                    Glide.with(thumbnail.getContext()).load(path).apply(requestOptions).into(thumbnail);
                }else if (quoteInfo.getMessage().content instanceof VideoMessageContent) {
                    mediaContainer.setVisibility(View.VISIBLE);
                    thumbnail.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                    quoteText2.setText(quoteInfo.getUserDisplayName() + ": ");
                    VideoMessageContent videoContent = (VideoMessageContent) quoteInfo.getMessage().content;
                    String path = "";
                    // The reverse of the image rule: the local file is used when it exists on
                    // disk, otherwise the remote URL.
                    if(FileUriHelper.fileExists(videoContent.localPath)){
                        path  = videoContent.localPath;
                    }else{
                        path  = videoContent.remoteUrl;
                    }
                    Glide.with(thumbnail.getContext()).load(path).apply(requestOptions).into(thumbnail);
                }else{
                    // Resets the media views because the holder is reused; quotes other than
                    // image, video or file show text only.
                    mediaContainer.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                    if(quoteInfo.getMessage().content instanceof FileMessageContent) {
                        mediaContainer.setVisibility(View.VISIBLE);
                        thumbnail.setVisibility(View.VISIBLE);
                        playIcon.setVisibility(View.GONE);
                        FileMessageContent fileMessageContent = (FileMessageContent)quoteInfo.getMessage().content;
                        quoteText2.setText(quoteInfo.getUserDisplayName()+ ": " + fileMessageContent.getName());
                        int resId = FileUriHelper.getFileIconResId(fileMessageContent.getName());
                        // Cancels any Glide load still pending from an earlier bind so it cannot
                        // overwrite the file icon set next.
                        Glide.with(thumbnail.getContext()).clear(thumbnail);
                        thumbnail.setImageResource(resId);
                    }
                }
            }else{
                // If the quote still has no message after buildQuoteSummary, the whole quote block
                // is hidden and the summary text set above stays unseen.
                mediaContainer.setVisibility(View.GONE);
                quoteContainer.setVisibility(View.GONE);
            }
        } else {
            quoteContainer.setVisibility(View.GONE);
        }
    }

    @MenuAction(confirm = false, priority = 1, tag = "clip")
    public void copyText(View itemView, MessageViewHolderData wh) {
        ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // Copies the raw content string, so HTML markup is copied as typed rather than as
        // rendered.
        ClipData clip = ClipData.newPlainText("messageContent", ((TextMessageContent) wh.message.content).getContent());
        clipboard.setPrimaryClip(clip);
    }

    // Opens RefMsgAct for the bound message itself, passing its uid under "chat_msg_id", with a
    // fade-in transition.
    public void openReplyPage() {
        Bundle bundle = new Bundle();
        bundle.putLong("chat_msg_id", data.message.messageUid);
        ActivityNavigator.startActivity(fragment.getActivity(), RefMsgAct.class, bundle);
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, ResourcesKit.Anims.exitAnimation);
    }

    // Looks the quoted message up again by uid: text opens RefMsgAct, video and image open the
    // media preview, and other types do nothing.
    public void onQuoteClick(View v) {
        //查询msgid
        Message message = ChatManager.getInstance().getMessageByUid(quoteInfo.getMessageUid());

        if (message != null) {
            MessageContent content = message.content;
            if (content instanceof TextMessageContent) {
                //跳转到引用消息页面
                Bundle bundle = new Bundle();
                bundle.putLong("chat_msg_id", message.messageUid);
                ActivityNavigator.startActivity(fragment.getActivity(), RefMsgAct.class, bundle);
                fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, ResourcesKit.Anims.exitAnimation);
            } else if (content instanceof VideoMessageContent) {
                MMPreviewActivity.previewVideo(fragment.getActivity(), message);
            } else if (content instanceof ImageMessageContent) {
                MMPreviewActivity.previewImage(fragment.getActivity(), message);
            }
        }else{ //找不到消息时
            // When the lookup fails, falls back to the message cached in quoteInfo and only opens
            // the page for text quotes.
            if (quoteInfo.getMessage().content instanceof TextMessageContent){
                Bundle bundle = new Bundle();
                bundle.putLong("chat_msg_id", quoteInfo.getMessageUid());
                ActivityNavigator.startActivity(fragment.getActivity(), RefMsgAct.class, bundle);
                fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, ResourcesKit.Anims.exitAnimation);
            }
        }
    }
    //构建引用摘要(根据消息类型)
    public final String buildQuoteSummary(QuoteInfo info) {
        // 优先使用已缓存的消息
        Message msg = info.getMessage();

        // A message already cached on the quote skips the ChatManager lookup.
        if (msg == null) {
            // 从ChatManager获取
            msg = ChatManager.getInstance().getMessageByUid(info.getMessageUid());
        }
        String str = "";
        if(msg != null) {
            // A recalled message gets a fixed label and is not cached into the quote, so the next
            // bind looks it up again.
            if(msg.content instanceof RecallMessageContent) {
                str = AppSdk.getStringRes(ResString.recalledMessage);
            }else{
                // Caching the found message lets bindData and onQuoteClick pick the thumbnail and
                // fallback without another lookup.
                info.setMessage(msg);
                str = msg.content.digest(msg).getFullMsg();
            }
        }
        else {
            str = AppSdk.getStringRes(ResString.messageUnavailable);
            // Asks ChatManager to sync the bound message, not the quoted one, while a placeholder
            // label is shown.
            ChatManager.getInstance().syncMessage(data.message);
        }
        return str;
    }
}
