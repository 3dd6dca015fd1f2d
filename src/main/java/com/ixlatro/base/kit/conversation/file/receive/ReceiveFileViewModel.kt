/*
 * Drives a screen for a file attached to a chat message: it gets a local copy of the file, then
 * lets the user open it or copy it to shared storage. downloadFile reuses an existing local copy
 * if there is one. Otherwise it resolves a remote URL and downloads into that local path, updating
 * the status and progress observables that a bound layout reads. openFile and both export paths
 * work on that local file, and the exports report their outcome with toasts. backEvent, onOpenFile
 * and moreEvent are lateinit, so the host must assign them before any of them is invoked.
 */
package com.ixlatro.base.kit.conversation.file.receive

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixlatro.base.base.viewmodel.BaseVMViewModel
import com.ixlatro.base.kit.ResourcesKit
import com.valrenex.chatim.message.FileMessageContent
import com.valrenex.chatim.message.Message
import com.valrenex.chatim.model.Conversation
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import app.ui.binding.FileUriHelper
import app.ui.binding.LogUtil
import app.ui.binding.MessageFileManager
import app.ui.binding.UiUtils

class ReceiveFileViewModel : BaseVMViewModel() {

    var message: Message? = null
    var file: File? = null

    lateinit var backEvent: () -> Unit

    /**
     * Values set here: 0 when a check starts, 1 while downloading, 2 once a file is available, 3
     * after a failed download.
     */
    val status = ObservableInt(0)

    val iconRes = ObservableInt(ResourcesKit.Drawables.FILE_ICON)

    val fileName = ObservableField("")


    fun getFileSize(file: File): Long {
        return file.length()
    }

    /**
     * Null when the platform map has no type for the extension, including a name with no dot,
     * whose extension is empty.
     */
    fun getMimeType(file: File): String? {
        val extension = file.extension
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)
    }


    /**
     * Percentage text from download callbacks, e.g. progress 42 becomes "42%".
     */
    val progress = ObservableField("0%")

    /**
     * message must be assigned first, since every access to it uses !!.
     */
    fun downloadFile(context: Context) {
        status.set(0)

        // 检查本地文件是否存在
        val localFile = MessageFileManager.getLocalFile(message!!)
        // An existing local copy skips the network and goes straight to status 2.
        if (localFile.exists()) {
            file = localFile
            status.set(2)
            return
        }

        // 下载文件
        val remoteUrl = if (message!!.conversation.type == Conversation.ConversationType.SecretChat) {
            // 加密会话
            MessageFileManager.getRemoteUrl(message)!!
        } else {
            val content = message!!.content as FileMessageContent
            content.remoteUrl!!
        }
        status.set(1)
        MessageFileManager.download(
            remoteUrl,
            localFile.parent,
            localFile.name,
            object : MessageFileManager.DownloadListener {
                // Storing the downloaded file is what lets openFile proceed later.
                override fun onSuccess(file: File) {
                    status.set(2)
                    this@ReceiveFileViewModel.file = file
                }

                override fun onFailure() {
                    status.set(3)
                }

                override fun onProgress(progress: Int) {
                    this@ReceiveFileViewModel.progress.set("$progress%")
                }
            })
    }

    /**
     * Does nothing unless a file was recorded and is still on disk.
     */
    fun openFile(context: Context) {
        if (file != null && file!!.exists()) {
            status.set(2)
            onOpenFile.invoke()
        }
    }


    lateinit var onOpenFile: () -> Unit


    lateinit var moreEvent: () -> Unit


    /**
     * Looks up the local path from the message again instead of reading the file property. Both
     * SDK branches build the same target: the public Documents folder with the source's name.
     */
    suspend fun exportToDocuments(context: Context) {
        val file = MessageFileManager.getLocalFile(message)
        if (file != null && file.exists()) {
            val copySuccess = FileUriHelper.copyFile(
                sourceFile = file, targetFile =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/${file.name}")
                } else {
                    File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)}/${file.name}")

                }
            )
            if (copySuccess) {
                UiUtils.showToast(context, ResourcesKit.Strings.SAVED_TO_DOCUMENTS)
            } else {
                UiUtils.showToast(context, ResourcesKit.Strings.SAVE_FAILED)
            }

        } else {
            UiUtils.showToast(context, ResourcesKit.Strings.FILE_NOT_FOUND)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    fun saveToDownloads(context: Context, msgId: String, sourceFile: File): Uri? {
        // Strips the prefix from the shown name, e.g. prefix "123-" and file "123-report.pdf" give
        // "report.pdf".
        var displayName = sourceFile.name
        if (displayName.startsWith(msgId)) {
            displayName = displayName.substring(msgId.length)
        }
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, displayName)
            put(MediaStore.Downloads.MIME_TYPE, getMimeType(sourceFile))
            put(MediaStore.Downloads.SIZE, getFileSize(sourceFile))
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // If insert returns null, nothing is written and null is returned.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            // Streams the source bytes into the new Downloads entry, closing both streams.
            resolver.openOutputStream(it).use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream!!)
                }
            }
        }
        return uri
    }

    /**
     * Below API 30 this returns with no toast.
     */
    fun exportToDownloads(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Android 11 以下不做处理
            return
        } else {
            // 大于 11 需要使用 MediaStore，将文件保存到公共目录
            val file = MessageFileManager.getLocalFile(message)
            if (file != null && file.exists()) {
                var uri: Uri? = null
                try {
                    // The message id plus "-" forms the prefix to strip. Any exception is logged
                    // and leaves uri null, which the caller reports as a failed save.
                    uri = saveToDownloads(context, message!!.messageId.toString() + "-", file)
                } catch (e: Exception) {
                    LogUtil.d("", e.toString())
                }

                if (uri != null) {
                    UiUtils.showToast(context, ResourcesKit.Strings.SAVED_TO_DOWNLOADS)
                } else {
                    UiUtils.showToast(context, ResourcesKit.Strings.SAVE_FAILED)
                }

            } else {
                UiUtils.showToast(context, ResourcesKit.Strings.FILE_NOT_FOUND)
            }
        }
    }


}
