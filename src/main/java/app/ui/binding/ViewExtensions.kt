/*
 * View helpers: shortcuts for visibility and a throttled click listener.
 */
package app.ui.binding

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** A click listener that lets through one of two taps within half a second. */
fun View.setSafeClick(block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Each setSafeClick call keeps its own lastClick, and the first tap always passes. Taps at
        // 1000, 1300 and 1600 ms run the block twice, at 1000 and at 1600.
        if (lastClick == 0L || now - lastClick >= 500) {
            lastClick = now
            block(it)
        }
    }
}
