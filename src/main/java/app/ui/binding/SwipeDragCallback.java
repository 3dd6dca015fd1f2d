/*
 * ItemTouchHelper callback that turns drag and swipe gestures on a RecyclerView into calls on
 * optional listeners. getMovementFlags takes directions from the flag provider when one is set,
 * otherwise from the layout manager type and orientation. onMove and onSwiped forward to the move
 * listener, onSelectedChanged and clearView report non-idle and idle states to the state listener,
 * and onChildDraw fades a row while it is swiped. Listeners are read at gesture time, and
 * long-press drag and swipe stay off until their setters enable them.
 */
package app.ui.binding;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemMovementListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When no OnItemMovementListener is set, the drag and swipe directions follow the layout manager's
 * orientation.
 */
public class SwipeDragCallback extends ItemTouchHelper.Callback {

    /**
     * Also decides whether a drag swap counts, because onMove returns its onItemMove result, or
     * false when unset.
     */
    public OnItemMoveListener moveSwipeListener;  // 移动和滑动监听器
    /**
     * When set, its flags replace all layout-based direction rules in getMovementFlags.
     */
    public OnItemMovementListener dragFlagProvider;    // 拖放标志提供者
    /**
     * Hears every non-idle state through onSelectedChanged and the return to idle only through
     * clearView.
     */
    public OnItemStateChangedListener stateListener;          // 状态监听器
    /**
     * Defaults to false, so ItemTouchHelper starts no drag on long press until enabled.
     */
    public boolean longPressDragEnabled;         // 是否启用长按拖放
    /**
     * Defaults to false, and while false the swipe directions from getMovementFlags are unused.
     */
    public boolean swipeEnabled;                 // 是否启用滑动

    /**
     * 清除当前项的选择状态时调用此方法。
     * @param recyclerView 传递给此方法的 RecyclerView 实例。
     * @param viewHolder 要清除的项的 ViewHolder 实例。
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the row's translation and elevation; the listener hears IDLE here, with the
        // row's holder, because onSelectedChanged filters IDLE out.
        super.clearView(recyclerView, viewHolder);
        if (stateListener != null) {
            stateListener.onSelectedChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }

    /**
     * 获取特定RecyclerView.ViewHolder对象的移动标志。
     * @param recyclerView 正在使用的 RecyclerView。
     * @param viewHolder 要计算其移动标志的 RecyclerView.ViewHolder 对象。
     * @return 有关允许移动项目的方向的标志。
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Checked first, so provider flags override every layout rule; the Grid test precedes the
        // Linear one because GridLayoutManager extends LinearLayoutManager and would otherwise get
        // list flags.
        if (dragFlagProvider != null) {
            // 如果dragFlagProvider不为null，则使用它来提供拖曳和滑动的标志
            return makeMovementFlags(dragFlagProvider.onDragFlags(recyclerView, viewHolder), dragFlagProvider.onSwipeFlags(recyclerView, viewHolder));
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 如果是GridLayoutManager，根据布局方向设置不同的标志
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // A grid item may be dragged toward a cell on either axis, while swipe runs across the
            // scroll axis, so a vertical grid swipes left or right.
            if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                // 水平布局时，允许任意方向拖动，向上或向下滑动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                // 垂直布局时，允许任意方向拖动，向左或向右滑动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // 如果是LinearLayoutManager，根据布局方向设置不同的标志
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // A list drags only along its scroll axis and swipes across it, so the two gestures
            // never share an axis.
            if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                // 水平布局时，允许向左或向右拖动，向上或向下滑动
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            } else {
                // 垂直布局时，允许向上或向下拖动，向左或向右滑动
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            }
        }
        // 默认情况下，不允许任何方向的拖动和滑动
        return makeMovementFlags(0, 0);
    }

    /**
     * 返回是否启用了滑动
     * @return 是否启用
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        // ItemTouchHelper checks this before starting a swipe, so false disables swiping whatever
        // getMovementFlags returns.
        return swipeEnabled;
    }

    /**
     * 返回是否启用了长按拖放
     * @return 是否启用
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes fade; drags leave the alpha untouched.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds.
            float alpha = 1.0f;
            // Grids also match here because GridLayoutManager is a LinearLayoutManager, while any
            // other manager keeps alpha at 1.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                    // Horizontal lists swipe up or down, so the fade follows dY over the row
                    // height; dY 50 on a 200 px row gives alpha 0.75.
                    alpha = 1.0f - Math.abs(dY) / (float) viewHolder.itemView.getHeight();
                } else if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                    // Vertical lists swipe sideways, and the absolute value makes both directions
                    // fade alike; dX -300 on a 600 px row gives alpha 0.5.
                    alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        // super applies the dX and dY translation that actually moves the row, so skipping it
        // would leave the row in place.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * 当用户的动作开始拖动一个 ItemView 时调用此方法，并希望将正在拖动的 ItemView 和目标位置的 ItemView 进行交换。
     * @param recyclerView 正在使用的 RecyclerView。
     * @param source 被拖动的项
     * @param target 目标位置的项
     * @return 移动和滑动监听器是否处理了移动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no swap happened, so onMoved is not called;
        // with no listener, every move is refused.
        return moveSwipeListener != null && moveSwipeListener.onItemMove(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // IDLE arrives here with a null holder, so it is skipped and reported from clearView
        // instead, where the holder is known.
        if (stateListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            stateListener.onSelectedChanged(viewHolder, actionState);
        }
    }

    /**
     * 当用户向前或向后滑动任何可用方向上的 ItemView 直到阈值时，调用此方法。
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only dismissal is reported and the direction is dropped; the listener must remove the
        // item and notify the adapter, because ItemTouchHelper leaves the swiped row out of place.
        if (moveSwipeListener != null) {
            moveSwipeListener.onItemDismiss(viewHolder);
        }
    }

    /**
     * RecyclerView的移动和滑动监听器
     * @return 移动和滑动监听器
     */
    public OnItemMoveListener getMoveSwipeListener() {
        return moveSwipeListener;
    }

    /**
     * 影响拖动动作的拖放标志提供者
     * @return 拖放标志提供者
     */
    public OnItemMovementListener getDragFlagProvider() {
        return dragFlagProvider;
    }

    /**
     * RecyclerView的状态监听器
     * @return 状态监听器
     */
    public OnItemStateChangedListener getStateListener() {
        return stateListener;
    }

    /**
     * 设置是否启用滑动
     * @param swipeEnabled 是否启用
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        // Read whenever a swipe could start, so a change applies from the next gesture.
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * 设置是否启用 Long-Press-To-Drag 功能。
     * @param longPressDragEnabled 是否启用该功能。
     */
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    /**
     * 设置监听移动和滑动监听器
     * @param onMoveSwipeListener 移动和滑动监听器
     */
    public void setMoveSwipeListener(OnItemMoveListener onMoveSwipeListener) {
        // Null turns onSwiped into a no-op and makes onMove refuse every swap.
        this.moveSwipeListener = onMoveSwipeListener;
    }

    /**
     * 设置拖放标志提供者
     * @param dragFlagProvider 拖放标志提供者
     */
    public void setDragFlagProvider(OnItemMovementListener dragFlagProvider) {
        // Null falls back to the layout-based flags on the next gesture.
        this.dragFlagProvider = dragFlagProvider;
    }

    /**
     * 设置状态监听器
     * @param listener 状态监听器
     */
    public void setStateListener(OnItemStateChangedListener listener) {
        // Null stops all state callbacks.
        this.stateListener = listener;
    }


}
