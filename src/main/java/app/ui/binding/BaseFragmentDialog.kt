/*
 * Base DialogFragment that inflates the layout whose id is passed in its arguments under
 * ARG_LAYOUT_ID. Once the activity is created, it applies the public fields to the dialog window:
 * gravity, cancel flags, dim, size and animation. Those fields must be set before the fragment
 * reaches that stage. show dismisses any other fragment with the same tag, sets DialogFragment's
 * private shown and dismissed flags by reflection, and then adds or re-shows this instance in a
 * transaction. dismiss uses the state-loss-tolerant path and then clears queued messages from the
 * Dialog's internal listener handler.
 */
package app.ui.binding

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixlatro.base.base.ResourceIds
import tw.OutsideTouchHelper

/**
 * 基础DialogFragment类
 * <p>
 * 提供对话框的基本配置功能，包括：
 * <ul>
 *   <li>布局设置</li>
 *   <li>位置设置</li>
 *   <li>取消设置</li>
 *   <li>外部触摸处理</li>
 * </ul>
 * </p>
 */
abstract class BaseFragmentDialog : DialogFragment() {

    // -------------------- 属性 --------------------
    var contentView: View? = null
    var gravity: Int = Gravity.CENTER
    /**
     * width and height take effect only when positive; otherwise fullWidth or fullHeight, or else
     * WRAP_CONTENT, decides the size.
     */
    var width: Int = 0
    var height: Int = 0
    var dialogCancelable: Boolean = true
    var canceledOnTouchOutside: Boolean = true
    var outsideTouchEnabled: Boolean = false
    var themeRes: Int = ResourceIds.ToastSizes.DEFAULT_STYLE
    var fullWidth: Boolean = false
    var dialogConfig: DialogConfig? = null
    var animStyle: Int = 0
    var dimEnabled: Boolean = false
    var fullHeight: Boolean = false

    // -------------------- 回调方法 --------------------
    /**
     * 视图填充完成回调
     * <p>
     * 在视图填充完成后调用，子类可在此处进行视图的初始化设置
     * </p>
     */
    open fun onViewInflated() {
        // 默认空实现（由子类决定是否需要实现）
    }

    // -------------------- 伴生对象 --------------------
    companion object {
        const val ARG_LAYOUT_ID = "layoutId"

    }

    // -------------------- 生命周期方法 --------------------
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's theme becomes the dialog theme, and every touch still goes through normal
        // Dialog dispatch after the optional outside-touch hook.
        return object : Dialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // 外部触摸处理
                if (ev.action == MotionEvent.ACTION_DOWN && outsideTouchEnabled) {
                    OutsideTouchHelper().handleTouch(ev, this)
                }
                return super.dispatchTouchEvent(ev) // 保持事件传递链
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key both give 0, so callers must supply ARG_LAYOUT_ID
        // before showing.
        val layoutId = arguments?.getInt(ARG_LAYOUT_ID, 0) ?: 0
        contentView = inflater.inflate(layoutId, container, false)
        // This runs before the window is configured, so subclasses can look up views on
        // contentView here but should not rely on window settings.
        onViewInflated()
        return contentView
    }

    @SuppressLint("ResourceType")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With no dialog or no window, the method returns before super, and none of the settings
        // below are applied.
        dialog?.window ?: return
        super.onActivityCreated(savedInstanceState)

        // 设置窗口基础属性
        dialog!!.window!!.setGravity(gravity)
        // setCancelable on the fragment updates isCancelable, which is then copied onto the dialog
        // itself.
        setCancelable(dialogCancelable)
        dialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog!!.setCancelable(isCancelable)

        // 处理背景遮罩
        if (!dimEnabled) {
            val params = dialog!!.window!!.attributes
            params.gravity = gravity
            // 遮罩透明度设置
            params.dimAmount = 0f
            dialog!!.window!!.attributes = params
            dialog!!.window?.setBackgroundDrawableResource(ResourceIds.ToastSizes.DEFAULT_STYLE)
        } else {
            dialog!!.window?.setBackgroundDrawableResource(ResourceIds.ToastSizes.DEFAULT_STYLE)
        }

        // 设置窗口尺寸（未指定正数尺寸时按全屏标志或自适应处理）
        val finalWidth = if (width > 0) width else if (fullWidth) {
            // 获取屏幕宽度
            val metrics = requireActivity().resources.displayMetrics
            metrics.widthPixels // 屏幕宽度
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Unlike width, full height uses MATCH_PARENT rather than a pixel count.
        val finalHeight = if (height > 0) height else if (fullHeight) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 设置窗口动画
        if (animStyle > 0) {
            dialog!!.window!!.setWindowAnimations(animStyle)
        }
        dialog!!.window!!.setLayout(finalWidth, finalHeight)
    }

    /**
     * 显示Dialog
     * <p>
     * 先关闭同 tag 的已有Dialog，再通过反射重置状态标志后提交事务
     * </p>
     *
     * @param manager FragmentManager实例
     * @param tag Dialog标识
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // 1. 检查并处理已存在的同名Dialog
        manager.findFragmentByTag(tag)?.takeIf { it !== this }?.let {
            (it as DialogFragment).apply {
                try {
                    // 使用allowingStateLoss版本避免状态异常
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 2. 通过反射重置原生状态标志
        try {
            // 设置mShownByMe为true
            DialogFragment::class.java.getDeclaredField("mShownByMe").run {
                isAccessible = true
                set(this@BaseFragmentDialog, true)
            }

            // 重置mDismissed状态
            DialogFragment::class.java.getDeclaredField("mDismissed").run {
                isAccessible = true
                set(this@BaseFragmentDialog, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 3. 执行事务
        val transaction = manager.beginTransaction().apply {
            // An instance that is already added is only made visible again; otherwise it is added
            // under the tag.
            if (isAdded) {
                show(this@BaseFragmentDialog)
            } else {
                add(this@BaseFragmentDialog, tag)
            }
        }
        transaction.commit()
    }
    /**
     * 显示Dialog
     * <p>
     * 以类名作为 tag 显示在给定 Activity 上
     * </p>
     *
     * @param fragmentActivity 当前Activity实例
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseFragmentDialog> showDialog(fragmentActivity: FragmentActivity): T {
        // The simple class name is the tag, so showing another dialog of the same class dismisses
        // the earlier one.
        this.show(fragmentActivity.supportFragmentManager, this.javaClass.simpleName)
        // The unchecked cast holds only if T is this instance's class or a supertype of it;
        // otherwise the caller's use of the result throws ClassCastException.
        return this as T
    }

    /**
     * 解除Dialog
     * <p>
     * 安全地解除Dialog，并清理残留的消息
     * </p>
     */
    override fun dismiss() {
        try {
            // 使用allowingStateLoss版本避免状态异常
            this.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 清理可能残留的消息
        DialogCleaner.cancelPendingCallbacks(dialog)
    }

    /**
     * Dialog状态管理器
     */
    object DialogCleaner {

        /**
         * 清理Handler延迟消息
         * @param dialog 需要清理的Dialog实例
         */
        fun cancelPendingCallbacks(dialog: Dialog?) {
            try {
                // mListenersHandler is a private field of the platform Dialog;
                // removeCallbacksAndMessages(null) drops every pending callback and message on
                // that handler.
                val field = Dialog::class.java.getDeclaredField("mListenersHandler").apply {
                    isAccessible = true
                }
                (field.get(dialog) as Handler).removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
