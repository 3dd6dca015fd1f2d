package app.ui.binding

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.ixlatro.base.base.ResourceIds

/**
 * Fragment dialog that shows a spinning icon, a status icon or plain text. Its state fields are
 * set through configure and drawn by updateView, either when the view is inflated or at once if
 * the dialog is already shown.
 */
class LoadingDialog() : BaseFragmentDialog() {

    companion object {
        /**None*/
        const val TYPE_NONE = -1
        /**Loading*/
        const val TYPE_LOADING = 0
        /**Done*/
        const val TYPE_SUCCESS = 1
        /**Warning*/
        const val TYPE_WARNING = 2
        /**Fail*/
        const val TYPE_FAIL = 3
        /**Text only*/
        const val TYPE_TEXT = 4
    }

    /**
     * Starts as an app string resource. showWarning, showSuccess and showError fall back to
     * whatever value configure last stored here.
     */
    var message: String = AppSdk.getApplication().getString(ResourceIds.string.DEFAULT_MESSAGE)
    @DrawableRes
    var iconRes = ResourceIds.mipmap.DEFAULT_ICON
    @ColorRes
    var color = ResourceIds.color.DEFAULT_MESSAGE_COLOR
    @DrawableRes
    var background = ResourceIds.drawable.DEFAULT_BACKGROUND
    /**
     * -1 equals TYPE_NONE. updateView has no branch for it, so the view keeps what bindViews set
     * and never dismisses itself.
     */
    var type = -1

    /**
     * Milliseconds that the success, warning, fail and text states stay on screen before
     * dismissing themselves.
     */
    var duration = 1000L
    /**
     * Set true by showInActivity and false by dismiss. configure reads it to choose between
     * redrawing now and leaving drawing to onCreateView.
     */
    var shown = false
    private var iconView: ImageView? = null
    private var messageView: TextView? = null
    var mDismiss: DismissListener? = null
    /** The activity show() puts the dialog in, for the screens that make it with one. */
    private var hostActivity: FragmentActivity? = null

    /**
     * JvmOverloads gives Java callers a one-argument form with cancelable false. An Activity that
     * is not a FragmentActivity leaves hostActivity null, so show() then does nothing.
     */
    @JvmOverloads
    constructor(activity: Activity?, cancelable: Boolean = false) : this() {
        hostActivity = activity as? FragmentActivity
        dialogCancelable = cancelable
    }

    /**
     * The listener runs on every call, including calls from cancel and from the delayed
     * auto-dismiss posts.
     */
    override fun dismiss() {
        super.dismiss()
        shown = false
        mDismiss?.onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog from being darkened.
        return super.onCreateDialog(savedInstanceState).also { it.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(ResourceIds.layout.LOADING_DIALOG, container, false)
        // Views are bound before returning, so the type configured before showing is drawn as soon
        // as the view exists.
        bindViews(v)
        return v
    }

    /**
     * Only changes state. configure's defaults also reset message to "", which hides the text.
     */
    fun showLoading() {
        configure(TYPE_LOADING)
    }

    /*Binding*/
    private fun bindViews(view: View) {
        // The background is applied only here. configure's redraw path does not reapply it after
        // the view exists.
        view.setBackgroundResource(background)
        view.findViewById<ImageView?>(ResourceIds.id.ICON)?.let {
            iconView = it
            it.setImageResource(iconRes)
        }
        messageView = view.findViewById(ResourceIds.id.MESSAGE)
        updateView()
    }

    private fun updateView() {
        // Returns before touching the text as well when no ImageView is bound, for example before
        // inflation.
        val iv = iconView ?: return
        when (type) {
            TYPE_LOADING -> {
                setMessageText(message)
                iv.setImageResource(iconRes)
                // Each update in the loading state starts a fresh rotation.
                startRotation(iv)
            }
            // Each status state uses its own fixed drawable and ignores iconRes.
            TYPE_SUCCESS -> showIconAutoDismiss(iv, ResourceIds.drawable.SUCCESS_ICON, message)
            TYPE_FAIL -> showIconAutoDismiss(iv, ResourceIds.drawable.FAIL_ICON, message)
            TYPE_WARNING -> showIconAutoDismiss(iv, ResourceIds.drawable.WARNING_ICON, message)
            TYPE_TEXT -> {
                iv.visibility = View.GONE
                // Sets the text directly, without setMessageText's empty check, so visibility is
                // left as it was.
                messageView?.text = message
                messageView?.postDelayed({
                    // Any exception thrown by the delayed dismiss is swallowed.
                    runCatching {
                        dismiss()
                    }
                }, duration)
            }
        }
    }

    fun setMessageRes(msg: Int) {
        // Before the view exists, messageView is null, so no string is looked up and nothing
        // changes.
        setMessageText(messageView?.resources?.getString(msg))
    }

    fun setMessageText(msg: String?) {
        // TextUtils.isEmpty is true for both null and "". Either one hides the message view.
        if (TextUtils.isEmpty(msg)) {
            messageView?.visibility = View.GONE
        } else {
            messageView?.visibility = View.VISIBLE
            messageView?.text = msg
        }
    }

    /**
     * Display Loading in Activity
     */
    fun showInActivity(activity: FragmentActivity) {
        // Shown with an empty tag. The FragmentManager commit is not immediate, so the view is
        // inflated after this returns.
        show(activity.supportFragmentManager, "")
        shown = true
    }

    fun show() {
        hostActivity?.let { showInActivity(it) }
    }

    fun show(message: String) {
        // For example, show("Saving") stores "Saving" as a loading message, then shows the dialog
        // through hostActivity.
        configure(TYPE_LOADING, contentText = message, dialogCancel = dialogCancelable)
        show()
    }

    /**
     * The dialog goes by itself after timeOut milliseconds.
     */
    fun show(timeOut: Long) {
        show()
        // For example, a timeOut of 3000 runs dismiss on the main thread about 3 seconds later,
        // even if the dialog was dismissed earlier.
        Handler(Looper.getMainLooper()).postDelayed({ runCatching { dismiss() } }, timeOut)
    }

    fun cancel() {
        dismiss()
    }

    fun showWarning(message: String? = null) {
        // For example, after show("Saving"), showWarning() displays "Saving" with the warning
        // icon.
        configure(TYPE_WARNING, ResourceIds.drawable.WARNING_ICON, contentText = message ?: this@LoadingDialog.message)
    }

    fun showSuccess(message: String? = null) {
        configure(TYPE_SUCCESS, ResourceIds.drawable.SUCCESS_ICON, contentText = message ?: this@LoadingDialog.message)
    }

    fun showText(message: String = "") {
        configure(TYPE_TEXT, contentText = message)
    }

    fun showError(message: String? = null) {
        configure(TYPE_FAIL, ResourceIds.drawable.FAIL_ICON, contentText = message ?: this@LoadingDialog.message)
    }

    /**
     * Start rotation animation
     */
    private fun startRotation(iv: View?) {
        val animation = initRotationAnimation()
        iv?.startAnimation(animation)
    }

    /**
     * Rotation animation
     * 中心点是自己
     */
    private fun initRotationAnimation(): RotateAnimation {
        // Both pivots are 0.5 relative to the view itself, so the icon turns about its centre.
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        /*Duration of one full turn*/
        animation.duration = 1000

        /*No. of replays*/
        animation.repeatCount = Int.MAX_VALUE
        /*Replay mode*/
        animation.repeatMode = RotateAnimation.INFINITE
        /*When false after run animation backs to its original position, when “true” can stay where it stopped*/
        animation.fillAfter = true
        /*Animation transition mode*/
        animation.interpolator = LinearInterpolator()
        return animation
    }

    private fun showIconAutoDismiss(
        iv: ImageView,
        @DrawableRes res: Int,
        message: String,
    ) {
        setMessageText(message)
        iv.clearAnimation()
        iv.setImageResource(res)
        // The delay is posted to the icon view and counts from this redraw.
        iv.postDelayed({
            runCatching {
                dismiss()
            }
        }, duration)
    }


    /**
     * Config dialog
     * @param type - Default set to loading
     */
    fun configure(
        type: Int = TYPE_LOADING,
        @DrawableRes loadIvRes: Int = ResourceIds.mipmap.DEFAULT_ICON,
        @ColorRes contentTextColor: Int = ResourceIds.color.DEFAULT_CONTENT_TEXT_COLOR,
        contentText: String = "",
        @DrawableRes dialogBg: Int = ResourceIds.drawable.DEFAULT_BACKGROUND,
        dialogCancel: Boolean = dialogCancelable,
    ) {
        // All six fields are overwritten on every call, so omitted arguments revert to their
        // defaults, not to the previous values.
        this.type = type
        this.iconRes = loadIvRes
        this.message = contentText
        this.color = contentTextColor
        dialogCancelable = dialogCancel
        this.background = dialogBg
        // When the dialog is not shown, the values are kept and drawn later by bindViews.
        if (shown) {
            updateView()
        }
    }

    /**
     * Implemented by callers that need to react after dismiss, assigned through mDismiss.
     */
    interface DismissListener {
        fun onDismiss()
    }

}
