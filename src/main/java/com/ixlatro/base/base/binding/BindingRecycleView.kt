/*
 * Data binding adapters that set up a RecyclerView from XML attributes. Most pair a layout manager
 * with an adapter; the rest add item decorations, resize the recycled-view pool, set visibility or
 * nudge the scroll position. The layout setters return early on a null adapter, so the view keeps
 * its current layout manager and adapter until one arrives. Decorations are added rather than
 * replaced, so each call stacks another one on the view.
 */
package com.ixlatro.base.base.binding

import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearItemDecoration
import app.ui.binding.SpaceItemDecoration
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

@BindingAdapter("bindRecyclerViewScroll")
fun scroll(vR: RecyclerView, f: ((View) -> Unit)?) {
    // A null lambda registers nothing; otherwise each call adds one more listener.
    if (f != null) {
        vR.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only rightward or downward movement reaches the callback, so scrolling up or
                // left with negative deltas is ignored; a 1-pixel nudge from setVerticalScroll
                // that actually moves the list gives dy = 1 and passes.
                if (dx > 0 || dy > 0) {
                    f.invoke(recyclerView)
                }
            }
        })
    }
}

@BindingAdapter("bindText")
fun bindText(vR: RecyclerView, visible: Int) {
    // The bound value becomes the visibility as is, so it should be View.VISIBLE, INVISIBLE or
    // GONE.
    vR.visibility = visible
}

/**
 * 格栅瀑布流
 */
@BindingAdapter(value = ["bindFlexboxLayout"], requireAll = false)
fun setFlexboxLayout(vR: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null)
        return
    // Items run left to right, wrap to a new line when a row is full, and stretch to the tallest
    // item in their line.
    val manager = FlexboxLayoutManager(vR.context)
    manager.flexDirection = FlexDirection.ROW
    manager.flexWrap = FlexWrap.WRAP
    manager.alignItems = AlignItems.STRETCH
    vR.layoutManager = manager
    vR.adapter = adapter
}

/**
 * 格栅流式
 */
@BindingAdapter(value = ["bindGridLayout", "bindCount"], requireAll = false)
fun setGridLayout(vR: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) {
    if (adapter == null) return
    // bindCount is the number of columns, e.g. 3 places items three per row.
    vR.layoutManager = GridLayoutManager(vR.context, spanCount)
    vR.adapter = adapter
}

/**
 * 水平线形
 */
@BindingAdapter("bindHorizontalLayout")
fun setHorizontalLayout(vR: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null)
        return
        val manager = LinearLayoutManager(vR.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        vR.layoutManager = manager
        vR.itemAnimator = DefaultItemAnimator()
        vR.adapter = adapter
        vR.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 水平线形不能滚动
 */
@BindingAdapter("bindHorizontalLayoutNoScroll")
fun setHorizontalNoScrollLayout(vR: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null)
        return
    // With horizontal scrolling disabled in the manager, the list ignores horizontal drags and
    // flings.
    vR.layoutManager = object : LinearLayoutManager(vR.context, HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
    vR.itemAnimator = DefaultItemAnimator()
    vR.adapter = adapter
    vR.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 扩大回收池缓存
 */
@BindingAdapter("bindRecyclerViewLargeCache")
fun largeCache(vR: RecyclerView, maxSize: Int) {
    // The new pool replaces any pool the view shared, and only view type 0 gets the larger limit.
    val recycledPool = RecyclerView.RecycledViewPool()
    recycledPool.setMaxRecycledViews(0, maxSize)
    vR.setRecycledViewPool(recycledPool)
}

/**
 * 垂直线性
 */
@BindingAdapter("bindVerticalLayout")
fun setVerticalLayout(vR: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null) return
    val manager = LinearLayoutManager(vR.context)
    manager.orientation = LinearLayoutManager.VERTICAL
    vR.layoutManager = manager
    vR.itemAnimator = DefaultItemAnimator()
    vR.adapter = adapter
    vR.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 有非零值时向下滚动一个像素
 */
@BindingAdapter("bindVerticalScroll")
fun setVerticalScroll(vR: RecyclerView, integer: Int? = 0) {
    // Null counts as 0 and the sign is ignored, so -3 and 3 both cause the 1-pixel scroll.
    if (Math.abs(integer ?: 0) > 0) {
        vR.scrollBy(0, 1)
    }
}

/**
 * 垂直线性不能滚动
 */
@BindingAdapter("bindVerticallyLayoutNoScroll")
fun setVerticalNoScrollLayout(
    vR: RecyclerView,
    adapter: RecyclerView.Adapter<*>?
) {
    if (adapter == null)
        return
    vR.layoutManager = object : LinearLayoutManager(vR.context, VERTICAL, false) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
    vR.itemAnimator = DefaultItemAnimator()
    vR.adapter = adapter
    vR.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 设置分割线
 */
@BindingAdapter(
    value = ["divLinearItemDecoration","leftSpan","rightSpan", "divHeight", "divColor"]
)
fun setLinearItemDecoration(
    vR: RecyclerView,
    divLinearItemDecoration: Int,
    leftSpan:Int,
    rightSpan:Int,
    divHeight: Int,
    @ColorInt divColor: Int
) {
    // requireAll defaults to true, so all five attributes must be bound together.
    vR.addItemDecoration(
        LinearItemDecoration()
            .setOrientation(divLinearItemDecoration)
            .setLeftSpan(leftSpan)
            .setRightSpan(rightSpan)
            .setSpanWidth(divLinearItemDecoration)
            .setSpanHeight(divHeight)
            .setSpanColor(divColor)
    )
}

/**
 * 在View底部加分割线
 */
fun addBottomDividerDecoration(view: RecyclerView, height: Int) {
    // Only the height is supplied, with orientation, left span and width at 0 and no colour set;
    // it is called from code, not through binding.
    val topDecoration = LinearItemDecoration()
        .setOrientation(0)
        .setLeftSpan(0)
        .setSpanHeight(height)
        .setSpanWidth(0)

    view.addItemDecoration(topDecoration)
}

@BindingAdapter("gridItemDecoration")
fun RecyclerView.addGridItemDecoration(dp: Float) {
    // Converts dp to pixels by screen density and truncates, e.g. 8 dp at density 2.75 gives 22
    // px.
    val px = (dp * context.resources.displayMetrics.density).toInt()
    addItemDecoration(SpaceItemDecoration(px, 0, false, 1))
}
