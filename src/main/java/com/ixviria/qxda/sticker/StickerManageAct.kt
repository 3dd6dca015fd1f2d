/*
 * Lets the user manage their collected stickers: the list is loaded through the view model, and
 * they can pick new images from the gallery, delete checked ones or re-save them under new names.
 * StickerAdapter is the shared state. Its isEditMode flag and each item's isCheck and position
 * drive what updateBottomBar shows. Every change runs through the same steps: change the adapter
 * data, reload or notify the rows, then update the bottom bar and the counters. Closing the screen
 * pushes the final list into the current StickerManager category so an open EmotionLayout panel
 * matches it.
 */
package com.ixviria.qxda.sticker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import app.ui.binding.AppSdk
import app.ui.binding.BR
import app.ui.binding.ConfirmDialog
import app.ui.binding.DialogHelper
import app.ui.binding.StickerManager
import app.ui.binding.FileUriHelper
import app.ui.binding.PermissionCallback
import app.ui.binding.PermissionRequester
import app.ui.binding.SelectorStyles
import app.ui.binding.StickerManageBinding
import app.ui.binding.StickerManageViewModel
import app.ui.binding.StickerRepository
import app.ui.binding.UiUtils
import app.ui.binding.setSafeClick
import app.ui.binding.gone
import app.ui.binding.loadRequestOriginal
import app.ui.binding.visible
import org.apache.commons.lang3.StringUtils
import java.io.File

class StickerManageAct : BaseActivity<StickerManageViewModel, StickerManageBinding>(AppResources.Layout.ACTIVITY_STICKER_MANAGE),
    OnItemClickListener {

    /**
     * Holds every sticker row, including the add tile, so counts taken from adapter.data or
     * itemCount include that tile.
     */
    val adapter = StickerAdapter(layoutResId = AppResources.Layout.ITEM_STICKER)

    /**
     * The click listener is set when the activity is built, before initView attaches the adapter
     * to the RecyclerView.
     */
    init {
        adapter.setOnItemClickListener(this)
    }

    override fun getVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = adapter

        mBinding.tvCancel.setSafeClick {
            finish()
        }
        mBinding.tvComplete.setSafeClick {
            // Toggles edit mode and rebinds every row, so the check marks show or hide and the bar
            // text switches between its two labels.
            adapter.isEditMode = !adapter.isEditMode
            refreshList()
        }
        mBinding.deleteContainer.setSafeClick {
            DialogHelper.showConfirmDialog(
                context = this,
                confirmText = getString(AppResources.StringRes.DELETE_CONFIRM_TITLE),
                title = getString(AppResources.StringRes.DELETE_CONFIRM_MESSAGE),
                listener = {
                    deleteSticker()
                }
            )
        }
        mBinding.tvMove.setSafeClick {
            moveSticker()
        }

        // A long press anywhere also toggles edit mode, the same as the complete button.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onItemLongPress(adapter, view, position)
        }

        loadData(true)
    }

    /**
     * Only the checked items are deleted from disk. The removal list uses the "Collect" category
     * and the deleted file names, so the repository can drop the matching entries.
     */
    private fun deleteSticker() {
        val list = adapter.data.filter { it.isCheck }
        val removeList = arrayListOf<StickerItem>()
        list.forEach {
            FileUriHelper.deleteFile(it.file, false)
            removeList.add(StickerItem("Collect", it.file.name))
        }
        // The list is reloaded without the loading dialog, which also leaves edit mode, since
        // the result sets isEditMode to false.
        loadData(false)

        StickerRepository.removeStickers(this, removeList)
    }

    /**
     * Every checked sticker is copied under a new name and the old name is reported as removed.
     * For example, with now=1000 and selection positions 1 and 2, the new names are "999.png" and
     * "998.png". Positions are unique among the checked items, so the names never clash within one
     * call.
     */
    private fun moveSticker() {
        val removeList = arrayListOf<StickerItem>()
        val addList = arrayListOf<StickerItem>()
        val now = System.currentTimeMillis()
        adapter.data.forEach {
            if (it.isCheck) {
                val file = it.file
                var fileExt = FileUriHelper.getFileExtension(file)
                // A .gif or .png file name forces that suffix with its dot. Any other file keeps
                // whatever getFileExtension returned.
                if (StringUtils.endsWith(file.name, ".gif")) {
                    fileExt = ".gif"
                } else if (StringUtils.endsWith(file.name, ".png")) {
                    fileExt = ".png"
                }
                val stickerName = (now - it.position).toString() + fileExt
                FileUriHelper.saveCopy(it.file.absolutePath, stickerName)
                // the old name goes, the new one comes
                removeList.add(StickerItem("Collect", it.file.name))
                addList.add(StickerItem("Collect", stickerName))
            }
        }
        loadData(false)

        StickerRepository.moveStickers(this, addList, removeList)
    }

    /**
     * Back first leaves edit mode and only closes the screen when edit mode is already off.
     */
    override fun onBackPressed() {
        if (adapter.isEditMode) {
            adapter.isEditMode = false
            refreshList()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Rebinds every row, not just one, because edit mode changes how all rows look.
     */
    fun refreshList() {
        adapter.notifyItemRangeChanged(0, adapter.data.size)
        updateBottomBar()
    }

    /**
     * The request runs in lifecycleScope. A null result leaves the list and counters unchanged,
     * and the end block dismisses the loading dialog either way.
     */
    fun loadData(isShowLoading: Boolean) {
        lifecycleScope.loadRequestOriginal(
            start = {
                if (isShowLoading) showLoading()
            }, request = {
                mViewModel.fetchStickers(this@StickerManageAct)
            }, result = {
                it?.run {
                    adapter.isEditMode = false
                    adapter.setList(it)
                    // The count leaves out one entry, the add tile matched by ADD_ITEM_NAME in
                    // onItemClick, so it shows only real stickers.
                    mBinding.tvCount.text = getString(
                        AppResources.StringRes.STICKER_COUNT,
                        it.size - 1
                    )

                    updateBottomBar()

                }
            }, end = {
                dismissLoading()
            }
        )
    }

    /**
     * In edit mode the cancel button is hidden and the bottom bar appears only while at least one
     * item is checked. Outside edit mode the bottom bar is always hidden.
     */
    fun updateBottomBar() {
        if (adapter.isEditMode) {
            mBinding.tvComplete.setText(AppResources.StringRes.DONE)
            mBinding.tvComplete.setTextColor(getColor(AppResources.ColorRes.COLOR_EDIT))

            mBinding.tvCancel.gone()
            mBinding.bottomLayout.visibility = if (adapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
        } else {
            mBinding.tvComplete.setText(AppResources.StringRes.SELECT)
            mBinding.tvComplete.setTextColor(getColor(AppResources.ColorRes.COLOR_NORMAL))

            mBinding.tvCancel.visible()
            mBinding.bottomLayout.gone()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val sticker = this.adapter.getItem(position)
        // The add tile works whether or not edit mode is on. It opens the gallery unless the limit
        // is reached.
        if (sticker.file.name == StickerManager.ADD_ITEM_NAME) {
            // The size includes the add tile, so 199 stickers plus the tile (200) still pass and
            // 200 stickers plus the tile (201) are refused. That caps the collection at 200.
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

        // Outside edit mode, tapping a normal sticker does nothing.
        if (!this.adapter.isEditMode) {
            return
        }
        // A sticker's position is its place in the selection order, and 0 means not selected. Say
        // A=1, B=2, C=3 are checked and B is unchecked: C drops to 2 and B goes to 0, so the
        // numbers stay in a row. Every row is rebound because other rows' numbers changed.
        if (sticker.isCheck) {
            sticker.isCheck = false
            mBinding.bottomLayout.visibility =
                if (this.adapter.data.any { it.isCheck }) View.VISIBLE else View.GONE
            for (dataBean in this.adapter.data) {
                if (dataBean.position > sticker.position) {
                    dataBean.position = dataBean.position - 1
                }
            }
            sticker.position = 0
            this.adapter.notifyItemRangeChanged(0, this.adapter.data.size)
        } else {
            mBinding.bottomLayout.visible()
            sticker.isCheck = true
            // A newly checked sticker takes the next number after the highest one in use, so only
            // its own row needs rebinding.
            sticker.position = this.adapter.data.maxOf { it.position } + 1
            this.adapter.notifyItemChanged(position)
        }
        // 更新已选数量
        var count = this.adapter.data.count { it.isCheck }
        mBinding.tvSelectedCount.text = this.getString(AppResources.StringRes.STICKER_COUNT, count)
    }

    private fun onItemLongPress(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        this.adapter.isEditMode = !this.adapter.isEditMode
        refreshList()
        return true
    }

    /**
     * A copy is made only when the selector supplies a callback. The callback gets the source path
     * together with the sandbox path.
     */
    private fun copySandboxFile(
        context: Context,
        srcPath: String,
        sandboxPath: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        call?.let {
            val path = SandboxTransformUtils.copyPathToSandbox(context, srcPath, sandboxPath)
            it.onCallback(srcPath, path)
        }
    }

    fun openGallery3() {
        // Opens a single-image picker that returns right after the first choice and allows GIFs.
        // Files above 2*1024*1024 = 2,097,152 bytes are filtered out.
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
                // The selector asks here whether the requested permissions are already held.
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

                    // Asks for permission through PermissionRequester, showing a reason title and
                    // message first.
                    PermissionRequester.with(this@StickerManageAct)
                        .permissions(*permissionArray.orEmpty())
                        .title(getString(AppResources.StringRes.PERMISSION_REASON))
                        .message(getString(AppResources.StringRes.PERMISSION_MESSAGE))
                        .callback(object : PermissionCallback {
                            override fun onPermissionGranted() {
                                call?.onCall(permissionArray, true)
                            }

                            // On denial the selector callback is never called. A dialog is shown
                            // that can open the app settings instead.
                            override fun onPermissionDenied() {
                                ConfirmDialog.Builder(this@StickerManageAct)
                                    .title(getString(AppResources.StringRes.PERMISSION_DENIED_TITLE))
                                    .content(getString(AppResources.StringRes.PERMISSION_DENIED_MESSAGE))
                                    .positiveText(getString(AppResources.StringRes.GO_SETTINGS))
                                    .onPositive { dialog, _ ->
                                        dialog.dismiss()
                                        AppSdk.openAppSettings(fragment?.getContext())
                                    }
                                    .cancelable(true)
                                    .show()
                            }

                            // If the user grants access only to media they pick, it is treated as
                            // granted.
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
                        // Only the first picked item is used. If it has no available path, nothing
                        // happens.
                        if (result.isNotEmpty()) {
                            val path = result.get(0)?.availablePath
                            path?.let {
                                // Any file not ending in .gif is saved with a .png suffix. The
                                // file name is the current time in milliseconds inside the collect
                                // folder.
                                val suffix = if (it.endsWith(".gif"))
                                    ".gif"
                                else
                                    ".png"
                                val filePath = "${StickerManager.getCollectPath(this@StickerManageAct)}/${
                                    System.currentTimeMillis()
                                }${suffix}"
                                val saveStatus = FileUriHelper.copyFile(File(it), File(filePath))
                                if (saveStatus) {
                                    // The new sticker is inserted at index 1, after the first
                                    // entry, and starts unchecked with position 0. The count
                                    // subtracts one for the add tile, the same as in loadData.
                                    adapter.addData(1, CollectStickerBean(File(filePath), false, 0))

                                    mBinding.tvCount.text = getString(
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

                // Cancelling the picker leaves the list unchanged.
                override fun onCancel() {

                }
            })
    }

    override fun onDestroy() {
        // If EmotionLayout has an open panel, the whole list, add tile included, replaces the
        // stickers of the category at the current index as "Collect" items. The panel is then
        // redrawn before the activity is destroyed.
        EmotionLayout.openPanel?.run{
            if(adapter != null){
                val list = arrayListOf<StickerItem>()
                this@StickerManageAct.adapter.data.forEach {
                    list.add(StickerItem("Collect", it.file.name))
                }
                (StickerManager.getInstance().getCategories()
                    .get(StickerManager.getInstance().getCurrentIndex())).replaceStickers(list)

                EmotionLayout.openPanel?.run{
                    if(adapter != null){
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        super.onDestroy()
    }
}
