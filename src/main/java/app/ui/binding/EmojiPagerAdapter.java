/*
 * Builds the pages of an emoji and sticker picker pager. Page 0 is a seven-column grid of emoji,
 * and each later page is a five-column grid for one sticker category from StickerManager, with
 * page p showing category p - 1. Each page's list is tagged with its page position, and the click
 * listeners read such a tag to find the page and the category. Taps go to the shared EmojiCallback
 * as emoji text, a delete marker, an add request, or a chosen sticker with its file path.
 * pageCount is computed once in the constructor from the category count at that time.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lqr.emoji.model.StickerItem;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemLongClickListener {

   
    /**
     * Set by instantiateItem when it builds the "Collect" category page, so callers can reach that
     * page's adapter; it stays null until such a page is built.
     */
    public com.lqr.emoji.StickerAdapter collectAdapter;
    /**
     * itemWidth and itemHeight are only handed to the emoji page's StickerAdapter.
     */
    public int itemWidth;
    public int itemHeight;
    public int pageCount;

    public EmojiCallback callback;

    public EmojiPagerAdapter(int itemWidth, int itemHeight, boolean hasCollect, EmojiCallback callback) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        // With collect enabled there is one page per category plus the emoji page, e.g. 3
        // categories give 3 + 1 = 4 pages; without it only the emoji page is counted.
        this.pageCount = hasCollect ? StickerManager.getInstance().getCategories().size() : 0;
        this.pageCount += 1;
        this.callback = callback;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
       
        // Returning true marks every long press as handled.
        return true;
    }

    /**
     * Expects the parent's tag to be an Integer; the unboxing cast fails if no tag is set.
     */
    public AdapterView.OnItemClickListener emojiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tag is the page position, 0 on the emoji page; positions at or past
            // EmojiRegistry.getCount() are the trailing delete cell, e.g. with 20 emoji, position 20.
            if (position + (Integer) parent.getTag() >= EmojiRegistry.getCount()) {     //删除表情
                if (callback != null) callback.onEmojiSelected("/DEL");
            } else {                                                                      //添加表情
                // The item id, not the position, selects the emoji, and an empty result sends
                // nothing.
                String emoji = EmojiRegistry.getEmoji((int) id);
                if (!TextUtils.isEmpty(emoji) && callback != null) {
                    callback.onEmojiSelected(emoji);
                }
            }
        }
    };

    public AdapterView.OnItemClickListener stickerClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final int PAGE_SIZE = 0xfff;
            // Only the low 12 bits of the tag count as the page, e.g. a tag of 0x1003 gives page
            // 3, and page 1 maps to category index 0.
            int mPage = (Integer) parent.getTag() & PAGE_SIZE;
            StickerGroup category = StickerManager.getInstance().getCategories().get(mPage - 1);
            List<StickerItem> stickerInfos = category.getStickers();
            if (callback != null) {
                StickerItem info = stickerInfos.get(position);
                LogUtil.d("fileName", info.getName());
                // The add cell is recognized by its name alone and triggers onAddClick instead of
                // a selection.
                if (TextUtils.equals(info.getName(), StickerManager.ADD_ITEM_NAME)) {
                    callback.onAddClick();
                    return;
                }
                if (StickerManager.getInstance().findCategory(info.getCategory()) == null) {
                   
                } else {
                    // A sticker is reported only when its category is known to StickerManager,
                    // together with the path StickerManager gives for that category and name.
                    callback.onStickerSelected(info.getCategory(), info.getName(), StickerManager.getInstance().getStickerPath(info.getCategory(), info.getName()));
                }
            }
        }
    };

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added to the container and returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Never reports zero pages; after construction pageCount is already at least 1, so this
        // guard matters only if the field is later set to 0.
        return pageCount == 0 ? 1 : pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setGravity(Gravity.START);

        RecyclerView emojiList = new RecyclerView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Keeps a 13dp margin on each side of the grid.
        layoutParams.leftMargin = StickerManager.dp2px(13);
        layoutParams.rightMargin = StickerManager.dp2px(13);
        emojiList.setLayoutParams(layoutParams);
       
        // The page position is stored as the list's tag so click handling can tell pages apart.
        emojiList.setTag(position);
        if (position == 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false);
            emojiList.setLayoutManager(layoutManager);
            StickerAdapter adapter = new StickerAdapter(context, callback, itemWidth, itemHeight);
            emojiList.setAdapter(adapter);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false);
            emojiList.setLayoutManager(layoutManager);
            clampPosition(position);
            // The category is taken from the list at position - 1 and then looked up again by its
            // name.
            StickerGroup category = StickerManager.getInstance().findCategory(StickerManager.getInstance().getCategories().get(position - 1).getName());
            // The "Collect" page gets a fresh group filled with the collected stickers from
            // StickerRepository, while every other category gets an empty extra group.
            if (TextUtils.equals(category.getName(), "Collect")) {
                StickerGroup emojiGroup = new StickerGroup("Collect", "", false);
                List<StickerItem> sticks = StickerRepository.loadCollected(AppSdk.getApplication());
                emojiGroup.replaceStickers(sticks);
                com.lqr.emoji.StickerAdapter emojiAdapter = new com.lqr.emoji.StickerAdapter(context, callback, category, emojiGroup);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // header view types span the whole row
                        if (emojiAdapter.getItemViewType(position) == 0 ||
                                emojiAdapter.getItemViewType(position) == 1) {
                            // Five spans match the grid's column count, so these items fill the
                            // whole row and every other item takes one cell.
                            return 5;
                        } else
                            return 1;
                    }
                });
                collectAdapter = emojiAdapter;
                emojiList.setAdapter(emojiAdapter);
            } else {
                emojiList.setAdapter(new com.lqr.emoji.StickerAdapter(context, callback, category, new StickerGroup("", "", false)));
            }
        }
        relativeLayout.addView(emojiList);

        container.addView(relativeLayout);
        return relativeLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the RelativeLayout itself, so a view matches only its own page object.
        return view == object;
    }

  
    public int toPagePosition(int position) {
        int emojiPages = (int)Math.ceil(EmojiRegistry.getCount() / 1f);
        if (position == 0) {
            return 0;
        } else {
            
            for (int i=0;i< position-1; i++) {
                StickerGroup category = StickerManager.getInstance().getCategories().get(i);
                emojiPages += (int)Math.ceil(category.getStickers().size() / 1f);
            }
            return position;
        }
    }

   
    public final boolean isSelectable(int position) {
        // Every page reports itself as not selectable.
        return false;
    }

  
    public int clampPosition(int position) {
        int emojiPages = (int)Math.ceil(EmojiRegistry.getCount() / 1f);
        if (position < emojiPages) {
            return position;
        } else {
            int endPosition = 0;
            for (int i=0; i<StickerManager.getInstance().getCategories().size(); i++) {
                StickerGroup category = StickerManager.getInstance().getCategories().get(i);
                endPosition += (int)Math.ceil(category.getStickers().size() / 1f);
                if (position < emojiPages + endPosition)
                    return position;
            }
            return position;
        }
    }
}
