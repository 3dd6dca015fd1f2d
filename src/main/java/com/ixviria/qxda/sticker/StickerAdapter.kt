/*
 * Binds each grid cell of the sticker list. A cell whose file name equals
 * StickerManager.ADD_ITEM_NAME shows the placeholder image with no mark. Any other cell loads its
 * file with Glide, shows the mark only in edit mode and puts the pick order in it when the sticker
 * is checked.
 */
package com.ixviria.qxda.sticker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.StickerManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixviria.qixunda.im.R
import com.ixviria.qxda.model.CollectStickerBean

/**
 * The sticker management's grid: the add tile, then each collected sticker drawn from its file; in
 * edit mode a sticker shows its mark, with its pick order once checked.
 */
class StickerAdapter(layoutResId: Int) : BaseQuickAdapter<CollectStickerBean, BaseViewHolder>(layoutResId) {

    /**
     * Read only while binding, so after a change the caller must refresh the adapter for cells
     * already shown to follow.
     */
    var isEditMode = false

    override fun convert(holder: BaseViewHolder, item: CollectStickerBean) {
        val image = holder.getView<ImageView>(R.id.ivSticker)
        val check = holder.getView<TextView>(R.id.tvCheck)
        // The add tile is recognised by file name alone, and returning here keeps edit mode from
        // ever marking it.
        if (item.file.name == StickerManager.ADD_ITEM_NAME) {
            image.setImageResource(R.drawable.imageplaceholder)
            check.visibility = View.GONE
            return
        }
        Glide.with(image).load(item.file).into(image)
        check.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // The text is set on every bind, to empty when unchecked, because recycled cells would
        // otherwise keep an earlier sticker's number.
        check.text = if (item.isCheck) item.position.toString() else ""
    }
}
