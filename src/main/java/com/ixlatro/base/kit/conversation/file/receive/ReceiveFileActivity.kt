/*
 * Shows a received file message and lets the user open, forward or save it. initData reads the
 * message and conversation extras and finishes at once unless the message holds a
 * FileMessageContent. It then fills the view model's name and icon, wires its back, open and more
 * callbacks, and starts the download. The more callback builds a two-entry popup once, for forward
 * and save. Save runs the view model's export on its IO launcher: to Downloads directly on Android
 * 11 and later, and to Documents only after read and write storage permissions on older versions.
 */
package com.ixlatro.base.kit.conversation.file.receive

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixlatro.base.base.binding.setVerticalLayout
import com.ixlatro.base.kit.R
import com.ixlatro.base.kit.conversation.forward.ForwardActivity
import com.valrenex.chatim.message.FileMessageContent
import com.valrenex.chatim.message.Message
import com.valrenex.chatim.model.Conversation
import app.ui.binding.BR
import app.ui.binding.FileUriHelper
import app.ui.binding.ForwardUtils
import app.ui.binding.AppSdk
import app.ui.binding.MenuItem
import app.ui.binding.MessageDialog
import app.ui.binding.ShareAppDialog
import app.ui.binding.PermissionCallback
import app.ui.binding.PermissionRequester
import app.ui.binding.PopupMenuAdapter
import app.ui.binding.ReceiveFileBinding
import androidx.core.content.ContextCompat
import app.ui.binding.UiUtils
import app.ui.binding.ViewModelActivity
import java.io.File
import java.util.Locale

class ReceiveFileActivity : ViewModelActivity<ReceiveFileBinding, ReceiveFileViewModel>(){
    /**
     * onRequestPermissionsResult exports only when results arrive under this code.
     */
    private val permissionRequestCode=1001
    /**
     * Set from the extra in initData; it stays null when the screen was started through
     * launchForResult, which puts no conversation extra.
     */
    private var conversation:Conversation?=null
    /**
     * Built on the first more tap and reused afterwards, so the adapter and its click listener are
     * created only once.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Order matters: index 0 is forward and index 1 is save, matching the when branches in the
     * popup's click listener.
     */
    private val menuItems = mutableListOf<MenuItem>()

    companion object{

        // Both branches put the same extras. A non-Activity context has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is needed there. The casts throw ClassCastException at runtime if
        // the objects are not Parcelable.
        fun launch(context: Context, conversation: Conversation, message:Message){
            if(context is Activity){
                val intent = Intent(context, ReceiveFileActivity::class.java)
                intent.putExtra("message",message as Parcelable)
                intent.putExtra("conversation",conversation as Parcelable)
                context.startActivity(intent)
            }else {
                val intent = Intent(context, ReceiveFileActivity::class.java)
                intent.putExtra("message",message as Parcelable)
                intent.putExtra("conversation",conversation as Parcelable)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        // Only the message is passed, so the caller matches the result by REQUEST_CODE in its
        // onActivityResult.
        fun launchForResult(activity: Activity, message: Message){
            val intent = Intent(activity, ReceiveFileActivity::class.java)
            intent.putExtra("message",message as Parcelable)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
        const val REQUEST_CODE=74565
    }

    /**
     * Exports to Documents only when the request code matches and every result is granted. An
     * empty grantResults array, as for a cancelled request, counts as denied and shows the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(isPermissionGranted(requestCode, grantResults)){
            mViewModel.launchOnIO {
                mViewModel.exportToDocuments(this@ReceiveFileActivity)
            }
        }else{
            UiUtils.showToast(this, R.string.storage_permission_denied)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.receive_file
    }

    /**
     * A missing message ends the screen before any view model state or callback is set.
     */
    override fun initData() {
        conversation=intent?.getParcelableExtra("conversation")
        mViewModel.message = intent.getParcelableExtra("message")
        if(mViewModel.message==null){
            finish()
            return
        }

        // Any other content type ends the screen at the else branch below, so menu items and
        // callbacks exist only for file messages.
        if(mViewModel.message!!.content is FileMessageContent){
            val content = mViewModel.message!!.content as FileMessageContent
            mViewModel.fileName.set(content.name)
            mViewModel.iconRes.set(FileUriHelper.getFileIconResId(content.name))
            menuItems.add(MenuItem(getString(R.string.forward), R.drawable.ic_forward, R.color.menu_text_color))
            menuItems.add(MenuItem(getString(R.string.save), R.drawable.ic_save, R.color.menu_text_color))
            mViewModel.backEvent = {
                onBackPressed()
            }
            // Does nothing while mViewModel.file is null, so tapping open before a file is
            // available is ignored.
            mViewModel.onOpenFile = {
                mViewModel.file?.apply {
                    // A true result means a dialog was already shown, so the generic open intent
                    // is skipped.
                    if(!openSpecialFile(this@ReceiveFileActivity,this@apply)){
                        val intent= FileUriHelper.getOpenFileIntent(this@ReceiveFileActivity,this@apply)
                        // startActivity throws when no installed app handles the intent, and that
                        // case becomes a toast instead of a crash.
                        try {
                            startActivity(intent)
                        }catch (e:Exception){
                            e.printStackTrace()
                            UiUtils.showToast(this@ReceiveFileActivity, R.string.no_app_to_open_file)
                        }
                    }
                }

            }
            mViewModel.moreEvent = {
                if (popupWindow == null) {
                    popupWindow = PopupWindow(this)
                    // With a transparent background and outside touch enabled, a tap outside the
                    // popup closes it.
                    popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popupWindow!!.isOutsideTouchable=true
                    val view = View.inflate(this, R.layout.popup_menu_list, null)
                    val recy = view.findViewById<RecyclerView>(R.id.recycler_view)
                    val adapter = PopupMenuAdapter(menuItems, this)
                    // The popup is closed first, so any dialog or screen that follows is not
                    // covered by it.
                    adapter.setOnItemClickListener { position ->
                        popupWindow!!.dismiss()
                        when (position) {
                            0 -> {
                                // When ForwardUtils.canForward refuses, a non-cancelable dialog
                                // explains why and is closed only by its confirm button.
                                if(ForwardUtils.canForward(mViewModel.message)){
                                    val intent= Intent(this,ForwardActivity::class.java)
                                    intent.putExtra("message",mViewModel.message as Parcelable?)
                                    startActivity(intent)
                                }else{
                                    MessageDialog.Builder(this@ReceiveFileActivity)
                                        .contentRes(R.string.forward_not_supported)
                                        .positiveTextRes(R.string.confirm)
                                        .onPositive{ dialog, which -> dialog.dismiss() }
                                        .cancelable(false)
                                        .show()
                                }


                                popupWindow!!.dismiss()
                            }
                            1 -> {
                                // From Android 11 (R) the export to Downloads runs without any
                                // permission check. Older versions need both read and write
                                // storage permission before exporting to Documents.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    mViewModel.launchOnIO {
                                        mViewModel.exportToDownloads(this@ReceiveFileActivity)
                                    }
                                }else {
                                    if (hasStoragePermission()) {
                                        mViewModel.launchOnIO {
                                            mViewModel.exportToDocuments(this@ReceiveFileActivity)
                                        }
                                    }else{
                                        requestExternalStoragePermission()
                                    }
                                }
                            }
                        }
                    }
                    // recy!! throws if popup_menu_list has no recycler_view.
                    setVerticalLayout(recy!!, adapter)
                    popupWindow!!.contentView = view
                }
                // 显示弹出菜单
                popupWindow!!.showAsDropDown(mDataBind.speedIcon, 0, 0)
            }
            // Called after every callback is wired, so the view model can fire them as the
            // download progresses.
            mViewModel.downloadFile(this)
        }else{
            finish()
        }

    }
    override val layoutId2: Int
       get() = BR.viewModel

    override fun bindEvents() {

    }

    /**
     * On R and later this reports all-files access. The save branch never calls it there, because
     * it skips the check on those versions.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        }else {
            val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Example: code 1001 with [GRANTED, GRANTED] gives true; [GRANTED, DENIED] gives false; any
     * other request code gives false whatever the results.
     */
    fun isPermissionGranted(requestCode: Int, grantResults:IntArray):Boolean {
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * getPackageInfo throws when the package is not installed, and any exception is mapped to
     * false.
     */
    fun isAppInstalled(context: Context, whitelist: List<String>): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tdx.AndroidNew", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun openSpecialFile(context: Context?, file: File):Boolean {
        // Lowercasing makes the extension check case-insensitive, so "A.TN6" matches too.
        val filePath = file.toString().lowercase(Locale.getDefault())
        if (filePath.endsWith(".tn6")) {
            // The dialog needs a fragment manager, so other contexts fall through to false.
            if (context is FragmentActivity) {
                val list= ShareAppDialog.targetPackages
                if(isAppInstalled(context,list)){
                    ShareAppDialog.newInstance(file.toString()).showDialog(context.supportFragmentManager)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing on R and later, where saving goes to Downloads without asking.
     */
    private fun requestExternalStoragePermission(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionRequester.with(this)
                .permissions(
                    *arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .title(getString(R.string.storage_permission_title))
                .message(getString(R.string.storage_permission_message))
                .callback(object :
                    PermissionCallback {
                    override fun onPermissionGranted() {
                        mViewModel.launchOnIO {
                            mViewModel.exportToDocuments(this@ReceiveFileActivity)
                        }
                    }

                    // A denial does not export. Instead, a cancelable dialog offers to open the
                    // app's settings page, where the user can grant the permission by hand.
                    override fun onPermissionDenied() {
                        MessageDialog.Builder(this@ReceiveFileActivity)
                            .title(getString(R.string.permission_denied_title))
                            .content(getString(R.string.permission_denied_message))
                            .positiveText(getString(R.string.go_to_settings))
                            .onPositive{ dialog, which ->
                                dialog.dismiss()
                                AppSdk.openAppSettings(this@ReceiveFileActivity) }
                            .cancelable(true)
                            .show()
                    }

                    // This grant callback is treated like a full grant and also exports to
                    // Documents.
                    override fun onGrantedReadMediaVisualUserSelected() {
                        mViewModel.launchOnIO {
                            mViewModel.exportToDocuments(this@ReceiveFileActivity)
                        }
                    }

                })
                .request()
        }
    }
}
