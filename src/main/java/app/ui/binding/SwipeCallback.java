/*
 * Callbacks for swipe and drag gestures on RecyclerView rows: a finished swipe with its direction,
 * a drag move, a drag-state change, and custom drawing of a row at an offset.
 */
package app.ui.binding;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback {

    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onItemDragged(RecyclerView.ViewHolder viewHolder, int move);

    void onDragStateChanged(RecyclerView.ViewHolder viewHolder, int state);

    void onChildDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float X, float Y, boolean isCurrentlyActive);

}
