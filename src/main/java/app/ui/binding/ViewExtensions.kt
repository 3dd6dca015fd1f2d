package app.ui.binding

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
