/*
 * Binds an articles chat message into a list row. When the message has at least one article,
 * onBind shows the headline block; when the list is null or empty, it shows the placeholder block.
 * Both blocks take their image and title from the headline. It then rebuilds the article list, one
 * inflated row per article with dividers between rows. Clicking either block opens the headline,
 * and clicking a row opens that row's article, both in AppWebViewAct.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlatro.base.kit.AppWebViewAct;
import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.ConversationContext;
import com.valrenex.chatim.message.ArticlesMessageContent;

@ConversationItem
@MessageTypes(value = ArticlesMessageContent.class)
public class ArticlesViewHolder extends BaseMessageViewHolder {

    /**
     * Placeholder views, visible only when the message has no articles.
     */
    public LinearLayout placeholderLayout;
    public ImageView placeholderImage;
    public TextView placeholderTitle;

    /**
     * Headline views, visible only when the message has one or more articles; articleList receives
     * the generated rows.
     */
    public RelativeLayout headlineLayout;
    public ImageView headlineImage;
    public TextView headlineTitle;
    public LinearLayout articleList;

    /**
     * Message content from the latest onBind; onClick reads it, so it must be set before a click
     * arrives.
     */
    public ArticlesMessageContent content;

    public ArticlesViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        initViews(itemView);
        setListeners(itemView);
    }

    private void initViews(View itemView) {
        placeholderLayout = itemView.findViewById(ResourcesKit.ViewIds.placeholderLayout);
        placeholderImage = itemView.findViewById(ResourcesKit.ViewIds.placeholderImage);
        placeholderTitle = itemView.findViewById(ResourcesKit.ViewIds.placeholderTitle);

        headlineLayout = itemView.findViewById(ResourcesKit.ViewIds.headlineLayout);
        headlineImage = itemView.findViewById(ResourcesKit.ViewIds.headlineImage);
        headlineTitle = itemView.findViewById(ResourcesKit.ViewIds.headlineTitle);
        articleList = itemView.findViewById(ResourcesKit.ViewIds.articleList);
    }

    private void setListeners(View itemView) {
        itemView.findViewById(ResourcesKit.ViewIds.placeholderLayout).setOnClickListener(this::onClick);
        itemView.findViewById(ResourcesKit.ViewIds.headlineLayout).setOnClickListener(this::onClick);
    }

    /**
     * Shared by the placeholder and headline blocks, so both open the headline rather than any
     * list row.
     */
    public void onClick(View v) {
        openArticle(content.headline);
    }

    @Override
    public void onBind(MessageViewHolderData data, int position) {
        super.onBind(data, position);
        content = (ArticlesMessageContent) data.message.content;
        // A null list and an empty list both take the else branch, which shows the placeholder.
        // The headline is read in either branch.
        if (content.articles != null && content.articles.size() > 0) {
            headlineLayout.setVisibility(View.VISIBLE);
            placeholderLayout.setVisibility(View.GONE);
            Glide.with(context).load(content.headline.coverImage).into(headlineImage);
            headlineTitle.setText(content.headline.title);
        } else {
            headlineLayout.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(content.headline.coverImage).into(placeholderImage);
            placeholderTitle.setText(content.headline.title);
        }

        // A recycled holder still carries the rows of its previous message
        articleList.removeAllViews();
        // isLast is true only for the final index. With three articles, dividers follow rows 0 and
        // 1, so articleList ends with five children.
        if (content.articles != null) {
            for (int i = 0; i < content.articles.size(); i++) {
                ArticlesMessageContent.Article article = content.articles.get(i);
                boolean isLast = i == content.articles.size() - 1;
                addArticleView(article, isLast);
            }
        }
    }

    public final void addArticleView(ArticlesMessageContent.Article article, boolean isLastItem) {
        // The row is inflated without a parent, so its root layout attributes are dropped and
        // addView falls back to LinearLayout's default params.
        View view = LayoutInflater.from(context.getContext()).inflate(ResourcesKit.Layout.articleItem, null, false);
        TextView titleTextView = view.findViewById(ResourcesKit.ViewIds.articleItemTitle);
        titleTextView.setText(article.title);

        ImageView imageView = view.findViewById(ResourcesKit.ViewIds.articleItemImage);
        Glide.with(context).load(article.coverImage).into(imageView);
        // The lambda captures this row's article, so each row opens its own entry.
        view.setOnClickListener(v -> onArticleClick(article, v));
        articleList.addView(view);

        if(!isLastItem){
            View line = new android.view.View(context.getContext());
            line.setBackgroundResource(ResourcesKit.Drawables.divider);
            // The divider spans the full width and is one pixel tall; it is added only between
            // rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            articleList.addView(line, params);
        }
    }

    public final void onArticleClick(ArticlesMessageContent.Article article, View v) {
        openArticle(article);
    }

    /**
     * Uses the article's title and URL for the web view, opened from the holder's Android context.
     */
    public final void openArticle(ArticlesMessageContent.Article article) {
        AppWebViewAct.open(context.getContext(), article.title, article.url);
    }
}
