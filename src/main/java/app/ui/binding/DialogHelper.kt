/*
 * Builds and shows the app's dialogs and popups: lifecycle-bound dialog wrappers, drop-down and
 * positioned popup windows, a bottom confirm dialog, a bottom action sheet and a bubble menu for a
 * file. A dialog passed to bindWithFragment or bindWithActivity is wrapped in a DialogWrapper,
 * which holds it softly and is registered as a lifecycle callback. Callers then drive the dialog
 * through the returned DialogLifecycleBinder. The show functions do not depend on one another:
 * each builds its own window, wires clicks that close it around the caller's lambda, and shows it
 * at once.
 */
package app.ui.binding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlatro.base.base.R
import com.ixlatro.base.base.thridlib.lifecycle.LifecycleHelper
import unnamed.BindingDialog
import app.binding.MyConfirmAndCancelBottomDialogBinding
import app.ui.binding.ResUtilsKt as ResUtils
import java.io.File
import java.lang.ref.SoftReference

object DialogHelper {

    /**
     * Holds the dialog through a soft reference and drops it when the lifecycle releases it.
     */
    class DialogWrapper(dialog: Dialog?) : DialogActions, LifecycleHelper.LifecycleCallback {
        /**
         * Becomes null after release(). Until then, the soft reference may still be cleared by the
         * garbage collector, so every read goes through the dialog getter.
         */
        private var dialogRef: SoftReference<Dialog?>? = null

        companion object {
            fun wrap(dialog: Dialog?): DialogWrapper {
                return DialogWrapper(dialog)
            }
        }

        init {
            dialogRef = SoftReference(dialog)
        }

        /**
         * Yields null either after release() or once the collector has cleared the reference.
         * Either way, show and dismiss become no-ops.
         */
        val dialog: Dialog?
            get() = if (dialogRef == null) null else dialogRef!!.get()

        override fun dismiss() {
            val dialog = dialog
            // The isShowing checks make repeated dismiss or show calls harmless.
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        }

        override fun show() {
            val dialog = dialog
            if (dialog != null && !dialog.isShowing) dialog.show()
        }

        /**
         * Dismisses while the reference is still held, then clears it. Reversed, the dialog would
         * already be unreachable and could stay on screen.
         */
        override fun release() {
            dismiss()
            if (dialogRef != null) {
                dialogRef!!.clear()
                dialogRef = null
            }
        }
    }

    /**
     * One of the bind methods must run before show or dismiss; otherwise delegate!! throws
     * NullPointerException. Binding again replaces the delegate, but the earlier wrapper stays
     * registered as a callback.
     */
    class DialogLifecycleBinder : DialogActions {
        private var delegate: DialogActions? = null

        fun bindFragment(dialog: Dialog?, fragment: Fragment?): DialogLifecycleBinder {
            val wrapper = DialogWrapper(dialog)
            this.delegate = wrapper
            // Registering the wrapper rather than this binder lets the lifecycle helper call
            // release() on the wrapper directly.
            LifecycleHelper.forFragment(fragment!!).addCallback(wrapper)
            return this
        }

        fun bindActivity(dialog: Dialog?, activity: FragmentActivity?): DialogLifecycleBinder {
            val wrapper = DialogWrapper(dialog)
            this.delegate = wrapper
            LifecycleHelper.forActivity(activity!!).addCallback(wrapper)
            return this
        }

        override fun dismiss() {
            delegate!!.dismiss()
        }

        override fun show() {
            delegate!!.show()
        }
    }

    interface DialogActions {
        fun dismiss()
        fun show()
    }

    /**
     * Returns null when either argument is null. That avoids the !! in the bind methods, which
     * would otherwise throw.
     */
    fun bindWithFragment(dialog: Dialog?, fragment: Fragment?): DialogLifecycleBinder? {
        return if (fragment != null && dialog != null) DialogLifecycleBinder().bindFragment(dialog, fragment) else null
    }

    fun bindWithActivity(dialog: Dialog?, activity: FragmentActivity?): DialogLifecycleBinder? {
        return if (activity != null && dialog != null) DialogLifecycleBinder().bindActivity(dialog, activity) else null
    }

    fun showPopupWindow(context: Context, contentView: View, anchor: View): PopupWindow {
        return showPopupAsDropDown(context, contentView, anchor, 0, 0)
    }

    /**
     * Measures the content with unspecified specs, so it reports its natural size before the
     * window shows it below the anchor at the given offsets.
     */
    fun showPopupAsDropDown(
        context: Context, contentView: View, anchor: View, xOffSet: Int, yOffSet: Int
    ): PopupWindow {
        val window = PopupWindow(context)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(null)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        window.contentView = contentView
        window.showAsDropDown(anchor, xOffSet, yOffSet)
        return window
    }

    /**
     * The xOffSet and yOffSet parameters are not read; the position is computed from the anchor
     * and the screen.
     */
    fun showPopupAtLocation(
        context: Context, contentView: View, anchor: View, xOffSet: Int, yOffSet: Int
    ): PopupWindow {
        val window = PopupWindow(context)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(null)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentView.measure(0, 0)
        // The margin is negative, so the popup overlaps the anchor. If dpToPx gives 16 for 8f, the
        // popup sits 16 px up into the anchor's bottom edge.
        val margin = -DensityUtils.dpToPx(
            anchor.context, 8f
        ).toInt()
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        val screenWidth: Int = DensityUtils.getScreenWidth(context)
        val screenHeight: Int = DensityUtils.getScreenHeight(context)
        val screenBottomPadding = 50
        // A bottom strip of 50 dp is kept free. At density 2 on a 1920 px screen, yLimit = 1920 -
        // 100 = 1820.
        val yLimit =
            screenHeight - (screenBottomPadding * anchor.context.resources.displayMetrics.density).toInt()
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val anchorX = anchorLocation[0]
        val anchorY = anchorLocation[1]
        val anchorWidth = anchor.measuredWidth
        val anchorHeight = anchor.measuredHeight
        // Centres the popup horizontally on the anchor. An anchor at x 100 with width 200 and a
        // popup width of 300 give targetX = 100 + 100 - 150 = 50.
        var targetX = anchorX + anchorWidth / 2 - popupWidth / 2
        var targetY = anchorY + anchorHeight + margin
        // Example: an anchor at y 1500 and height 100 gives targetY = 1584, leaving 236 px to
        // yLimit, which is less than a popup height of 400. The next check passes (1516 > 400), so
        // the popup flips above the anchor to 1500 - 400 + 16 = 1116.
        if (yLimit - targetY <= popupHeight) {
            if (anchorY - margin > popupHeight) {
                targetY = anchorY - popupHeight - margin
            } else {
                // When there is room neither below nor above, the popup is centred on the screen
                // width and on the height above the bottom strip.
                targetX = screenWidth / 2 - popupWidth / 2
                targetY = yLimit / 2 - popupHeight / 2
            }
        }
        window.width = popupWidth
        window.contentView = contentView
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, targetX, targetY)
        return window
    }

    /**
     * Cancel only dismisses. Confirm dismisses first and then runs the listener, so the listener
     * runs after the dialog is already closed.
     */
    fun showConfirmDialog(
        context: Context, title: String, confirmText: String = context.getString(R.string.confirm),
        listener: () -> Unit
    ) {
        object : BindingDialog<MyConfirmAndCancelBottomDialogBinding>(
            context, MyConfirmAndCancelBottomDialogBinding::inflate,
            R.style.ConfirmCancelTheme
        ) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val attributes = window?.attributes
                // Full width, content height and bottom gravity, with the decor padding removed,
                // make the dialog span the screen edge to edge at the bottom.
                attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.setGravity(Gravity.BOTTOM)
                window?.setAttributes(attributes)
                window?.decorView?.setPadding(0, 0, 0, 0)
                this.setCancelable(true)
                this.setCanceledOnTouchOutside(true)
                getBinding().tvTitle.text = title
                getBinding().tvConfirm.text = confirmText
                getBinding().tvCancel.setSafeClick { this.dismiss() }
                getBinding().tvConfirm.setSafeClick {
                    this.dismiss()
                    listener.invoke()
                }
            }
        }.show()
    }

    /**
     * The listener gets the number in the tapped view's name (0, 1, 2 or 6), and the sheet is
     * dismissed before the callback runs. When isDir is true, the delete label is replaced with
     * R.string.delete_label.
     */
    fun showMoreActionSheet(
        context: Context, isDir: Boolean, moreActionListener: (Int) -> Unit
    ) {
        val sheetDialog = BottomSheetDialog(context, R.style.MoreActionTheme)
        val binding = MoreActionBinding.inflate(LayoutInflater.from(context))
        binding.tvCancel.setOnClickListener { v: View? -> sheetDialog.dismiss() }
        if (isDir) {
            binding.tvDelete.text = context.getString(R.string.delete_label)
        }
        binding.tvAction0.setOnClickListener { v: View? ->
            sheetDialog.dismiss()
            moreActionListener.invoke(0)
        }
        binding.tvAction1.setOnClickListener { v: View? ->
            sheetDialog.dismiss()
            moreActionListener.invoke(1)
        }
        binding.tvAction2.setOnClickListener { v: View? ->
            sheetDialog.dismiss()
            moreActionListener.invoke(2)
        }
        binding.tvAction6.setOnClickListener { v: View? ->
            sheetDialog.dismiss()
            moreActionListener.invoke(6)
        }
        sheetDialog.setContentView(binding.root)
        // This must follow setContentView, because the root has no parent before it is attached to
        // the sheet's container.
        val parent: View = binding.root.parent as View
        parent.setBackgroundResource(android.R.color.transparent)
        // Expanded state, skipCollapsed and draggable false make the sheet open fully and stay
        // there. It closes only through cancel, an action, an outside tap or back.
        val behavior = BottomSheetBehavior.from<View>((binding.root.parent) as View)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSkipCollapsed(true)
        behavior.setDraggable(false)
        sheetDialog.setCancelable(true)
        sheetDialog.setCanceledOnTouchOutside(true)
        sheetDialog.show()
    }

    fun showFileActionPopup(
        context: Context, view: View, file: File, move: () -> Unit,
        delete: () -> Unit
    ) {
        val bubble = BubbleView(context)
        bubble.setBubbleColor(ResUtils.getColor(context, R.color.colorBubble))
        bubble.setLookLength(DensityUtils.dp2px(context, 6))
        bubble.setLookWidth(DensityUtils.dp2px(context, 6))
        bubble.setBubbleRadius(DensityUtils.dp2px(context, 10))
        bubble.setBubblePadding(0)
        val popup = BubblePopup(context)
        val binding1 = BubbleMenuBinding.inflate(popup.getLayoutInflater())
        // Glide loads the file's absolute path into the preview image.
        Glide.with(context).load(file.absolutePath).into(binding1.ivPreview)
        // The first delete tap does not delete anything. It reveals tvDelete2, recolours the bubble,
        // and invalidates it so the new colour is drawn.
        binding1.tvDelete.setSafeClick {
            binding1.tvDelete2.visibility = View.VISIBLE
            bubble.setBubbleColor(
                ResUtils.getColor(
                    context, R.color.colorBubbleDelete
                )
            )
            bubble.invalidate()
        }
        // Move runs the callback before dismissing, whereas the confirmed delete dismisses first.
        // Delete is reachable only after the first tap has revealed tvDelete2.
        binding1.tvMove.setSafeClick {
            move.invoke()
            popup.dismiss()
        }
        binding1.tvDelete2.setSafeClick {
            popup.dismiss()
            delete.invoke()
        }
        // Content is set and prepare() is called before the direction, bubble and anchor are
        // applied and the popup is shown.
        popup.setContent(binding1.root)
        popup.prepare()
        popup.setDirection(BubblePopup.Direction.TOP)
            .setBubble(bubble)
            .attachTo(view)
            .show()
    }
}
