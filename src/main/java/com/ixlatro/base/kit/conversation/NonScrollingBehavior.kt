/*
 * A coordinator behavior that turns down every nested scroll, so the child it is attached to gets
 * no nested-scroll callbacks through it.
 */
package com.ixlatro.base.kit.conversation

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NonScrollingBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return false //不允许滑动
    }
}
