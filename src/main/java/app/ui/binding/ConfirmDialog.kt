/*
 * Shows a full-screen confirmation dialog with a title, optional content text and confirm and
 * cancel buttons, built from the dialog_confirm layout. The constructor takes the texts, and
 * onCreate inflates the layout, fills the views and wires each button to run the caller's listener
 * and then dismiss. Listeners are set through chained setters. The nested Builder collects the
 * same texts plus a PositiveCallback and shows the dialog in one call. Taps outside the content
 * land on a full-screen click area, which dismisses only after setCanceledOnTouchOutside has
 * attached its listener.
 */
package app.ui.binding

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixviria.qixunda.im.R

/**
 * An empty confirmStr keeps the layout's own confirm text, and an empty cancelStr hides the cancel
 * button.
 */
open class ConfirmDialog(context: Context,
                    private val title: String,
                    private val content: String = "",
                    private val confirmStr: String = "",
                    private val cancelStr: String = "") : BaseDialog(context) {

    /**
     * These view references stay null until onCreate runs findViewById, which is why every use
     * goes through safe calls.
     */
    private var contentFrame: FrameLayout? = null
    private var outsideClickArea: FrameLayout? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_confirm)

        // Sizes the window to the whole screen so the outside click area covers it and the content
        // frame can be placed by gravity inside it.
        val lp = window?.attributes

        if (lp != null) {
            lp.width = DensityUtils.getScreenWidth(context)
            lp.height = DensityUtils.getScreenHeight(context)
        }
        window?.attributes = lp

        // Removing the decor padding lets the layout reach the screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        contentFrame = findViewById(R.id.dialogContentFrame)
        outsideClickArea = findViewById(R.id.dialogOutsideClickArea)
        titleView = findViewById(R.id.dialogTitle)
        contentView = findViewById(R.id.dialogContent)
        confirmButton = findViewById(R.id.dialogConfirmButton)
        cancelButton = findViewById(R.id.dialogCancelButton)

        titleView?.text = title
        contentView?.text = content
        // Empty content is hidden with GONE rather than left blank, so it takes no space.
        contentView?.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE

        if (confirmStr.isNotEmpty()) {
            confirmButton?.text = confirmStr
        }

        if (cancelStr.isNotEmpty()) {
            cancelButton?.text = cancelStr
        } else {
            // With no cancel text the cancel button is hidden, so dialogs made by Builder show
            // only a confirm button.
            cancelButton?.gone()
        }

        confirmButton?.setOnClickListener { onClick ->
            handleConfirmClick(onClick)
        }

        cancelButton?.setOnClickListener { onClick ->
            handleCancelClick(onClick)
        }

        // Must come after the findViewById calls above, because setGravity reads contentFrame's
        // layout params.
        setGravity(Gravity.CENTER)
    }

    /**
     * Also attaches the outside-area listener. outsideClickArea is assigned only in onCreate, so a
     * call made before then attaches nothing.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        outsideClickArea?.setOnClickListener { onClick ->
            handleOutsideClick(cancel, onClick)
        }
    }

    /**
     * The caller's listener runs before dismiss, so it still sees a showing dialog. With no
     * listener set, the button only dismisses.
     */
    private fun handleConfirmClick(onClick: View) {
        confirmListener?.onClick(onClick)
        dismiss()
    }

    private fun handleCancelClick(onClick: View) {
        cancelListener?.onClick(onClick)
        dismiss()
    }

    /**
     * When cancel is false, the area still takes the tap but leaves the dialog open.
     */
    private fun handleOutsideClick(cancel: Boolean, onClick: View) {
        if (cancel) {
            dismiss()
        }
    }

    /**
     * Returns this so that setters can be chained after construction.
     */
    fun setCancelListener(listener: View.OnClickListener): ConfirmDialog {
        cancelListener = listener
        return this
    }

    fun setConfirmListener(listener: View.OnClickListener): ConfirmDialog {
        confirmListener = listener
        return this
    }

    /** Hears the confirm button of a dialog made by [Builder]. */
    fun interface PositiveCallback {
        fun onClick(dialog: ConfirmDialog, which: DialogAction)
    }

    /** Makes and shows a dialog step by step: title, content, confirm text and what confirm does. */
    class Builder(private val context: Context) {
        private var title = ""
        private var content = ""
        private var positiveText = ""
        private var cancelable = true
        private var onPositive: PositiveCallback? = null

        fun title(title: String) = apply { this.title = title }

        fun content(content: String) = apply { this.content = content }

        fun positiveText(positiveText: String) = apply { this.positiveText = positiveText }

        fun onPositive(callback: PositiveCallback) = apply { onPositive = callback }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * Passes no cancel text, so the built dialog has no cancel button. The confirm listener
         * forwards the dialog and DialogAction.POSITIVE to onPositive when one is set, and the
         * dialog then dismisses itself.
         */
        fun show(): ConfirmDialog {
            val dialog = ConfirmDialog(context, title, content, positiveText)
            dialog.setCancelable(cancelable)
            dialog.setConfirmListener { onPositive?.onClick(dialog, DialogAction.POSITIVE) }
            dialog.show()
            return dialog
        }
    }

    /**
     * The content frame's params are cast to FrameLayout.LayoutParams, so only its gravity inside
     * the parent frame is replaced.
     */
    override fun setGravity(gravity: Int) {
        val layoutParams = contentFrame?.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = gravity
        contentFrame?.layoutParams = layoutParams
    }
}
