/*
 * Shows a tips dialog whose title, message and up to two buttons come from public fields the
 * caller sets before calling showIn. The layout id travels in the arguments, onViewInflated copies
 * the fields into the views and wires each button's click to its action, and tall content is
 * shrunk once the dialog shows.
 */
package app.ui.binding

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixlatro.base.base.ResourceIds

class TipsDialog : BaseFragmentDialog() {
    /**
     * These fields are read only in onViewInflated, so changes made after inflation are not
     * applied.
     */
    var title = ""
    var content = ""
    var positiveText = ""
    var positiveColor = 0
    var positiveAction: (view: View) -> Unit = {}
    var negativeText = ""
    var negativeColor = 0
    var negativeAction: (view: View) -> Unit = {}

    init {
        // Stores the layout to inflate in the fragment arguments under the key layoutId.
        arguments = Bundle().apply {
            putInt("layoutId", ResourceIds.layout.dialog_tips)
        }
    }

    override fun onViewInflated() {
        super.onViewInflated()
        dimEnabled = true
        contentView?.findViewById<TextView>(ResourceIds.id.tv_content)?.apply {
            TextViewAdapters.bindText(this, content, -1)
        }
        contentView?.findViewById<TextView>(ResourceIds.id.tv_title)?.apply {
            TextViewAdapters.bindText(this, title, -1)
        }

        contentView?.findViewById<TextView>(ResourceIds.id.tv_positive)?.apply {
            // An empty label hides its button and also the shared divider, so the divider stays
            // visible only when both labels are non-empty.
            if (TextUtils.isEmpty(positiveText)) {
                visibility = View.GONE
                rootView.findViewById<View>(ResourceIds.id.button_divider)?.visibility =
                    View.GONE
            } else {
                visibility = View.VISIBLE
                text = positiveText
            }

            // Zero means no color was chosen; any other value is resolved through
            // ResUtilsKt.getColor.
            if (positiveColor != 0) {
                setTextColor(ResUtilsKt.getColor(context, positiveColor))
            }

            setOnClickListener { positiveAction(it) }
        }

        contentView?.findViewById<TextView>(ResourceIds.id.tv_negative)?.apply {
            if (TextUtils.isEmpty(negativeText)) {
                visibility = View.GONE
                rootView.findViewById<View>(ResourceIds.id.button_divider)?.visibility =
                    View.GONE
            } else {
                visibility = View.VISIBLE
                text = negativeText
            }

            if (negativeColor != 0) {
                setTextColor(ResUtilsKt.getColor(context, negativeColor))
            }

            setOnClickListener { negativeAction(it) }
        }

        // The check runs on show so the content has been measured; with heightPixels 2000 and
        // density 3, content measured over 1000px is capped at 1200px.
        dialog?.setOnShowListener {
            contentView?.findViewById<View>(ResourceIds.id.dialog_content)?.apply {
                val measuredHeight = measuredHeight
                val screenHeight = context.resources.displayMetrics.heightPixels
                // Cap the content at 400dp when it is taller than half the screen
                if (measuredHeight > screenHeight / 2) {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        height = (400 * context.resources.displayMetrics.density).toInt()
                        layoutParams = this
                    }
                }

                DebugLogger.instance
                    .infoAuto("=========>", "=====setOnShowListener$measuredHeight   $screenHeight")
            }
        }
    }

    fun showIn(activity: FragmentActivity) {
        showDialog<TipsDialog>(activity)
    }
}
