package com.ixviria.qxda.sticker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lqr.emoji.EmotionLayout
import com.lqr.emoji.model.StickerItem
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.utils.GlideEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.ixlatro.base.base.BaseActivity
import com.ixviria.qixunda.im.AppResources
import com.ixviria.qxda.model.CollectStickerBean
import app.ui.binding.AppSettings
import app.ui.binding.BR
import app.ui.binding.BaseQuickAdapter
import app.ui.binding.ConfirmDialog
import app.ui.binding.DialogHelper
import app.ui.binding.EmotionManager
import app.ui.binding.FileUtils
import app.ui.binding.ItemClickListener
import app.ui.binding.PermissionCallback
import app.ui.binding.PermissionX
import app.ui.binding.ScopeHelper
import app.ui.binding.SelectorStyles
import app.ui.binding.StickerAdapter
import app.ui.binding.StickerManageBinding
import app.ui.binding.StickerManageViewModel
import app.ui.binding.StickerStore
import app.ui.binding.StorageUtils
import app.ui.binding.StringUtil
import app.ui.binding.UiUtils
import app.ui.binding.clickDelay
import app.ui.binding.hide
import app.ui.binding.loadRequestOriginal
import app.ui.binding.visible
import java.io.File

class StickerManageAct : BaseActivity<StickerManageViewModel, StickerManageBinding>(AppResources.Layout.ACTIVITY_STICKER_MANAGE),
    ItemClickListener {

    val adapter = StickerAdapter(layoutResId = AppResources.Layout.ITEM_STICKER)

    init {
        adapter.setItemClickListener(this)
    }

    override fun getVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        binding.tvCancel.clickDelay {
            finish()
        }
        binding.tvComplete.clickDelay {
            adapter.isEditMode = !adapter.isEditMode
            refreshList()
        }
        binding.deleteContainer.clickDelay {
            DialogHelper.showConfirmDialog(
                context = this,
                title = getString(AppResources.StringRes.DELETE_CONFIRM_TITLE),
                message = getString(AppResources.StringRes.DELETE_CONFIRM_MESSAGE),
                onConfirm = {
                    deleteSticker()
                }
            )
        }
        binding.tvMove.clickDelay {
            moveSticker()
        }

        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongPress(adapter, view, position)
        }

        loadData(true)
    }

    private fun deleteSticker() {
        // Only checked items are removed; with none checked the store gets an empty list while the
        // list still reloads.
        val list = adapter.data.filter { it.isCheck }
        val removeList = arrayListOf<StickerItem>()
        list.forEach {
            FileUtils.deleteFile(it.file, false)
            removeList.add(StickerItem("Collect", it.file.name))
        }
        // The list is reloaded without the loading dialog, which also leaves edit mode, since
        // successBack sets isEditMode to false.
        loadData(false)

        StickerStore.removeStickers(this, removeList = removeList)
    }

    private fun moveSticker() {
        val removeList = arrayListOf<StickerItem>()
        val addList = arrayListOf<StickerItem>()
        adapter.data.forEach {
            if (it.isCheck) {
                val file = it.file
                var fileExt = FileUtils.getFileExtension(file)
                // A .gif or .png ending decides the extension passed to the new name; any other
                // file keeps what getFileExtension returned.
                if (StringUtil.endsWith(file.name, ".gif")) {
                    fileExt = ".gif"
                } else if (StringUtil.endsWith(file.name, ".png")) {
                    fileExt = ".png"
                }
                // The name is the current time minus the selection order, so stickers moved in one
                // pass get distinct names: at time 1000 with orders 1 and 2 the names are 999 and
                // 998 plus the extension.
                val stickerName = (System.currentTimeMillis() - it.position).toString() + fileExt
                FileUtils.saveCopy(it.file.absolutePath, stickerName)
                // both the old and the new sticker name go into the same list; the other one stays empty
                removeList.add(StickerItem("Collect", it.file.name))
                removeList.add(StickerItem("Collect", stickerName))
            }
        }
        loadData(false)

        StickerStore.moveStickers(this, addList = addList, removeList = removeList)
    }

    override fun onBackPressed() {
        if (adapter.isEditMode) {
            adapter.isEditMode = false
            refreshList()
        } else {
            super.onBackPressed()
        }
    }

    fun refreshList() {
        // Every row is redrawn so each one picks up the new edit mode.
        adapter.notifyItemRangeChanged(0, adapter.data.size)
        updateBottomBar()
    }

    fun loadData(isShowLoading: Boolean) {
        loadRequestOriginal(
            ScopeHelper.activityScope(this), beforeRequest = {
                if (isShowLoading) showLoading()
            }, request = {
                viewModel.fetchStickers(this@StickerManageAct)
            }, successBack = {
                it?.run {
                    // A fresh load always leaves edit mode, so selection and the bottom bar start
                    // from a clean state.
                    adapter.isEditMode = false
                    adapter.setList(it)
                    // The count leaves out one entry, the add tile matched by ADD_KEY in
                    // onItemClick, so it shows only real stickers.
                    binding.tvCount.text = getString(
                        AppResources.StringRes.STICKER_COUNT,
                        it.size - 1
                    )

                    updateBottomBar()

                }
            }, afterRequest = {
                dismissLoading()
            }
        )
    }

    fun updateBottomBar() {
        if (adapter.isEditMode) {
            binding.tvComplete.setText(AppResources.StringRes.DONE)
            binding.tvComplete.setTextColor(getColor(AppResources.ColorRes.COLOR_EDIT))

            binding.tvCancel.hide()
            // In edit mode the bottom bar shows only while at least one sticker is checked.
            binding.bottomLayout.visibility = if (adapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
        } else {
            binding.tvComplete.setText(AppResources.StringRes.SELECT)
            binding.tvComplete.setTextColor(getColor(AppResources.ColorRes.COLOR_NORMAL))

            binding.tvCancel.visible()
            binding.bottomLayout.hide()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val sticker = this.adapter.getItem(position)
        if (sticker.file.name == EmotionManager.ADD_KEY) {
            // Picking is refused once the list holds more than 200 entries; the toast shows the
            // same 200.
            if (this.adapter.data.size > 200) {
                UiUtils.showToast(
                    this,
                    getString(AppResources.StringRes.STICKER_LIMIT_TIP, 200)
                )
                return
            }
            openGallery3()
            return
        }

        // Outside edit mode a tap on a sticker does nothing; only the add tile responds.
        if (!this.adapter.isEditMode) {
            return
        }
        if (sticker.isCheck) {
            sticker.isCheck = false
            binding.bottomLayout.visibility =
                if (this.adapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
            // Deselecting closes the gap in the order: with orders 1, 2, 3 and order 2 removed, 3
            // becomes 2. Every row is redrawn because any of them may show a new number.
            for (dataBean in this.adapter.data) {
                if (dataBean.position > sticker.position) {
                    dataBean.position = dataBean.position - 1
                }
            }
            // Order 0 marks an unselected sticker.
            sticker.position = 0
            this.adapter.notifyItemRangeChanged(0, this.adapter.data.size)
        } else {
            binding.bottomLayout.visible()
            sticker.isCheck = true
            // Selection order starts at 1 and grows with each pick; the next number is one above
            // the highest order in the list.
            sticker.position = this.adapter.data.maxOf { it.position } + 1
            this.adapter.notifyItemChanged(position)
        }
        // 更新已选数量
        var count = this.adapter.data.count { it.isCheck }
        binding.tvSelectedCount.text = this.getString(AppResources.StringRes.STICKER_COUNT, count)
    }

    private fun onItemLongPress(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // A long press toggles edit mode like the select button, and returning true uses up the
        // event.
        this.adapter.isEditMode = !this.adapter.isEditMode
        refreshList()
        return true
    }

    private fun copySandboxFile(
        context: Context,
        srcPath: String,
        sandboxPath: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Without a callback nothing is copied, since no one could take the sandbox path.
        call?.let {
            val path = SandboxTransformUtils.copyPathToSandbox(context, srcPath, sandboxPath)
            // The source path goes back as the key with its sandbox copy as the value.
            it.onCallback(srcPath, path)
        }
    }

    fun openGallery3() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(SelectorStyles.create(this))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isCameraRotateImage(false)
            .isFilterSizeDuration(true)
            .isDisplayCamera(false)
            .isOriginalControl(false)
            .isEmptyResultReturn(false)
            .isGif(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isOriginalSkipCompress(true)
            .setFilterMaxFileSize(2 * 1024 * 1024L)// 过滤超过指定大小文件
            .setSandboxFileEngine { context, srcPath, sandboxPath, call ->
                copySandboxFile(context, srcPath, sandboxPath, call)
            }
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                    return PermissionChecker.checkSelfPermission(
                        this@StickerManageAct,
                        permissionArray
                    )
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {

                    PermissionX.init(this@StickerManageAct)
                        .permissions(permissionArray)
                        .title(getString(AppResources.StringRes.PERMISSION_REASON))
                        .message(getString(AppResources.StringRes.PERMISSION_MESSAGE))
                        .callback(object : PermissionCallback {
                            override fun onPermissionGranted() {
                                call?.onCall(permissionArray, true)
                            }

                            override fun onPermissionDenied() {
                                ConfirmDialog.Builder(this@StickerManageAct)
                                    .title(getString(AppResources.StringRes.PERMISSION_DENIED_TITLE))
                                    .message(getString(AppResources.StringRes.PERMISSION_DENIED_MESSAGE))
                                    .positiveText(getString(AppResources.StringRes.GO_SETTINGS))
                                    .onPositive { dialog, _ ->
                                        dialog.dismiss()
                                        // Settings are opened with the fragment's context; if the
                                        // fragment is null that argument is null.
                                        AppSettings.open(fragment?.getContext())
                                    }
                                    .cancelable(true)
                                    .show()
                            }

                            // Partial media access counts as granted, so the picker goes on with
                            // what the user allowed.
                            override fun onGrantedReadMediaVisualUserSelected() {
                                call?.onCall(permissionArray, true)
                            }
                        })
                        .request()
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.run {
                        if (result.isNotEmpty()) {
                            // Single mode with direct return yields at most one item, so only the
                            // first is read.
                            val path = result.get(0)?.availablePath
                            path?.let {
                                val suffix = if (it.endsWith(".gif"))
                                    ".gif"
                                else
                                    ".png"
                                // The copy is named by the current time in milliseconds in the
                                // collect directory; any path not ending in .gif is stored as
                                // .png.
                                val filePath = "${StorageUtils.getCollectDir(this@StickerManageAct)}/${
                                    System.currentTimeMillis()
                                }${suffix}"
                                // The list and the count change only when the copy succeeds; a
                                // failed copy shows nothing.
                                val saveStatus = FileUtils.copyFile(it, filePath)
                                if (saveStatus) {
                                    // The new sticker goes in at index 1, right after the entry at
                                    // index 0, and starts unselected with order 0.
                                    adapter.addData(1, CollectStickerBean(File(filePath), false, 0))

                                    // As in loadData, one item is left out of the count for the
                                    // add tile.
                                    binding.tvCount.text = getString(
                                        AppResources.StringRes.STICKER_COUNT,
                                        adapter.itemCount - 1
                                    )
                                    UiUtils.showToast(
                                        this@StickerManageAct,
                                        getString(AppResources.StringRes.SAVE_SUCCESS)
                                    )
                                }
                            }
                        }
                    }
                }

                // Cancelling the picker changes nothing.
                override fun onCancel() {

                }
            })
    }

    override fun onDestroy() {
        // On leaving, the current emotion page is given the sticker names in list order, so the
        // panel matches this screen.
        EmotionLayout.ᛱᛵᛵ?.run{
            if(adapter != null){
                val list = arrayListOf<StickerItem>()
                this@StickerManageAct.adapter.data.forEach {
                    list.add(StickerItem("Collect", it.file.name))
                }
                (EmotionManager.getInstance().getPages()
                    .get(EmotionManager.getInstance().getCurrentIndex())).setStickers(list)

                EmotionLayout.ᛱᛵᛵ?.run{
                    if(adapter != null){
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // The panel is updated before super.onDestroy so this activity's adapter data is still
        // readable.
        super.onDestroy()
    }
}
