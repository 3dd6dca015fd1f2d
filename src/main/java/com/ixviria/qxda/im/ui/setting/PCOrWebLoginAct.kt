/*
 * Shows a screen that asks the user to allow or refuse a login on another platform, identified by
 * a login token. start first looks the session up through PcLoginManager and opens the screen only
 * when that lookup succeeds, passing the token and the session's platform as extras. Once data is
 * loaded, the title is built from the platform and two buttons are wired: one confirms the login
 * and the other cancels it. Both close the screen on success and show any error message as a
 * toast.
 */
package com.ixviria.qxda.im.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.valrenex.chatim.remote.ChatManager
import com.ixviria.qixunda.im.AppResources
import com.ixviria.qxda.model.PCSession
import com.ixviria.qxda.my.viewmodel.DevicesViewModel
import app.ui.binding.DevicesBinding
import app.ui.binding.BR
import app.ui.binding.DoubleClickKt
import app.ui.binding.LoginPlatform
import app.ui.binding.PcLoginManager
import app.ui.binding.StringUtil
import app.ui.binding.UiUtils
import app.ui.binding.ViewModelActivity

class PCOrWebLoginAct : ViewModelActivity<DevicesBinding, DevicesViewModel>() {

    /**
     * Login token from the extras that start sets. It is read lazily because intent is not
     * available when the field is constructed.
     */
    private val token by lazy { intent.getStringExtra("token") }

    override fun getLayoutId() = AppResources.Layout.PC_OR_WEB_LOGIN

    override fun initData() {

    }

    override fun bindEvents() {

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        mDataBind.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        // This local shadows the token field. It is the account token saved in the private
        // "config" preferences and may be null, while this.token below is the login token from the
        // intent.
        val token = getSharedPreferences("config", MODE_PRIVATE).getString("token", null)
        // A missing extra or a null intent falls back to 5, the same default start uses when the
        // session has no platform.
        val platform = LoginPlatform.fromValue(intent?.getIntExtra("platform", 5) ?: 5)
        // When the platform has no display name, the title keeps its layout text.
        if(StringUtil.isNotEmpty(platform.displayName)) mDataBind.titleText.text = "允许 ${platform.displayName} 登录"
        DoubleClickKt.setOnDoubleClickListener(mDataBind.saveButton, 200L, "default") {
            // Passes the stored account token, the login token and the current user id together in
            // one confirm call.
            PcLoginManager.getInstance().confirmLogin(token, this.token, ChatManager.getInstance().userId, object : PcLoginManager.ActionCallback {
                override fun onError(code: Int, message: String?) {
                    // An error with a null message shows nothing, and the screen stays open so
                    // either button can be pressed again.
                    message?.let { UiUtils.showToast(this@PCOrWebLoginAct, it) }
                }

                override fun onSuccess() {
                    UiUtils.showToast(this@PCOrWebLoginAct, getString(AppResources.StringRes.LOGIN_SUCCESS))
                    finish()
                }
            })
        }
        DoubleClickKt.setOnDoubleClickListener(mDataBind.actionButton, 200L, "default") {
            PcLoginManager.getInstance().cancelLogin(this.token, object : PcLoginManager.ActionCallback {
                override fun onError(code: Int, message: String?) {
                    message?.let { UiUtils.showToast(this@PCOrWebLoginAct, it) }
                }

                override fun onSuccess() {
                    // Cancelling closes the screen without a toast, unlike a confirmed login.
                    finish()
                }
            })
        }
    }

    override val layoutId2 = BR.viewModel

    companion object {
        fun start(context: Context, token: String) {
            PcLoginManager.getInstance().queryLoginSession(token, object : PcLoginManager.SessionCallback {
                override fun onError(code: Int, message: String?) {
                    message?.let { UiUtils.showToast(context, it) }
                }

                override fun onSuccess(session: PCSession?) {
                    val intent = Intent(context, PCOrWebLoginAct::class.java)
                    intent.putExtra("token", token)
                    intent.putExtra("platform", session?.platform ?: 5)
                    // Android requires this flag when context is not an activity, which start
                    // allows because it accepts any Context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            })
        }

    }
}
