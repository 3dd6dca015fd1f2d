/*
 * Shows a friend's avatar and name and lets the user change the alias or remove the friend.
 * initView binds the user at once from ChatManager, then rebinds each time the view model's load
 * emits. The title-bar Save action compares the typed text with the shown name before saving.
 * Removal goes through a confirm dialog and ChatManager, and then either opens the main screen or
 * returns a result, depending on an intent flag.
 */
package com.ixlatro.base.kit.conversation.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ui.binding.BR
import app.ui.binding.ChatCallback
import app.ui.binding.ConfirmDialog
import app.ui.binding.EditProfileBinding
import app.ui.binding.LogUtil
import app.ui.binding.ProfileViewModel
import app.ui.binding.UiUtils
import com.ixlatro.base.base.BaseActivity
import com.ixlatro.base.kit.ResourcesKit
import com.valrenex.chatim.model.Conversation
import com.valrenex.chatim.model.UserInfo
import com.valrenex.chatim.remote.ChatManager

class EditFriendInfoAct : BaseActivity<ProfileViewModel, EditProfileBinding>(ResourcesKit.Layout.activityEditFriendInfo) {


    /**
     * May be null if the extra is missing, and is passed as-is to every ChatManager and view model
     * call.
     */
    private val userId: String? by lazy {
        intent.getStringExtra("user_id")
    }

    /**
     * Decides where a successful removal leads: true opens the main screen, false returns a result
     * to the caller.
     */
    private val booleanArg by lazy {
        intent.getBooleanExtra("boolean_key", false)
    }
    lateinit var tvRightAction: TextView


    override fun getVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {

        // A null result leaves the fields empty until the observer below delivers data.
        val userInfo = ChatManager.getInstance().getUserInfo(userId, false)
        if (userInfo != null) {
            bindUserInfo(userInfo)
        }

        mBinding.avatarView.setOnClickListener {
            mBinding.inputText.setText("")
        }
        // The shared title-bar view is reused as the Save button.
        tvRightAction = requireViewById<TextView>(ResourcesKit.ViewIds.tvRightAction)
        tvRightAction.visibility = View.VISIBLE
        tvRightAction.setText(ResourcesKit.Strings.save)
        tvRightAction.setOnClickListener {
            saveFriendAlias()
        }
        mBinding.container.setOnClickListener {
            val title = getString(ResourcesKit.Strings.removeFriendTitle)
            val message = getString(ResourcesKit.Strings.removeFriendMessage)
            val dialog = ConfirmDialog(this, title = title, content = message)
            dialog.setConfirmListener { removeFriend() }
            dialog.show()
        }
        // Each emission rebinds and overwrites the earlier binding; null emissions are ignored.
        mViewModel.loadUserInfo(userId, true).observe(this) { userInfo ->
            if (userInfo != null) {
                bindUserInfo(userInfo)
            }
        }
    }

    private fun saveFriendAlias() {
        // This is whatever bindUserInfo shows, which may be the display name or account name. For
        // example, with no alias and shown name "Tom", typing "Tom" closes without saving.
        val originAlias = mViewModel.name.get()
        val newAlias = mBinding.inputText.text.toString().trim()
        // TextUtils.equals treats two nulls as equal, so unchanged text closes with no request.
        if (TextUtils.equals(originAlias, newAlias)) {
            finish()
            return
        }
        showLoading()
        // The loading dialog is dismissed on every result, but only success closes the screen.
        mViewModel.saveAlias(userId, newAlias).observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                UiUtils.showToast(this, getString(ResourcesKit.Strings.saveSuccess))
                finish()
            } else {
                UiUtils.showToast(this, getString(ResourcesKit.Strings.saveFailed) + ": ${it.message}")
            }
        }
    }

    private fun removeFriend() {
        showLoading()
        ChatManager.getInstance().removeFriend(userId, object : ChatCallback {
            override fun onSuccess() {
                ChatManager.getInstance().updateConversation(
                    Conversation(Conversation.ConversationType.Single, userId, 0), true
                )
                dismissLoading()
                UiUtils.showToast(this@EditFriendInfoAct, getString(ResourcesKit.Strings.removeSuccess))
                // Opens the activity that answers "<package>.main". This screen does not call
                // finish here.
                if (booleanArg) {
                    val intents = Intent("${packageName}.main")
                    startActivity(intents)
                } else {
                    val intent = Intent()
                    // RESULT_OK with is_finish_key tells the caller that the friend was removed.
                    intent.putExtra("is_finish_key", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            // On failure the screen stays open, and the error code is logged and shown.
            override fun onError(errorCode: Int) {
                dismissLoading()
                LogUtil.d(simpleName, "removeFriend fail -> $errorCode")
                UiUtils.showToast(this@EditFriendInfoAct, getString(ResourcesKit.Strings.removeFailed) + ": $errorCode")

            }

        })
    }


    /**
     * The name falls back from alias to display name to account name, and the first non-empty one
     * wins. For example, alias "" and display name "Ann" show "Ann".
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        mViewModel.avatar.set(userInfo.portrait)
        if (!TextUtils.isEmpty(userInfo.friendAlias)) {
            mViewModel.name.set(userInfo.friendAlias)
        } else if (!TextUtils.isEmpty(userInfo.displayName)) {
            mViewModel.name.set(userInfo.displayName)
        } else {
            mViewModel.name.set(userInfo.name)
        }
    }
}
