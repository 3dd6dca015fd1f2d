/*
 * Shows a camera screen that takes a photo or records a video and returns the outcome through the
 * activity result. The caller picks the mode with the EXTRA_MODE extra, and initView creates the
 * video folder if it is missing before setting up the JCameraView. The view's listener either
 * saves a captured bitmap as a PNG in the photo folder or takes the recorded video's path. The
 * result intent holds a "take_photo" flag and a "path". The view's pause and resume follow the
 * activity's own lifecycle calls.
 */
package com.ixlatro.base.kit.mm

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import app.ui.binding.ActivityTakePhotoBinding
import app.ui.binding.AudioConfig
import app.ui.binding.BR
import app.ui.binding.CameraListener
import app.ui.binding.TakePhotoViewModel
import com.cjt2325.cameralibrary.JCameraView
import com.ixlatro.base.base.BaseActivity
import com.ixlatro.base.kit.ResourcesKit
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class TakePhotoActivity : BaseActivity<TakePhotoViewModel, ActivityTakePhotoBinding>(
    ResourcesKit.Layout.activityTakePhoto
) {
    override fun getVariableId(): Int {
        return BR.vm
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mediaStorage = File(AudioConfig.videoDir)
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs()
        }
        // The mode extra goes to setFeatures unchanged, and an intent without it gets MODE_BOTH.
        val captureMode = getIntent().getIntExtra(EXTRA_MODE, MODE_BOTH)
        val cameraView: JCameraView = mBinding.cameraView
        cameraView.setTip(getString(ResourcesKit.Strings.takePhotoTip))
        cameraView.setFeatures(captureMode)
        cameraView.setSaveVideoPath(AudioConfig.videoDir)
        cameraView.setLeftClickListener( { finish() })

        cameraView.setJCameraLisenter(object : CameraListener {
            override fun onCaptured(bitmap: Bitmap?) {
                // A null bitmap sets no result and leaves the activity open.
                if (bitmap != null) {
                    val path: String = saveBitmap(bitmap, AudioConfig.photoDir)
                    if (path.isEmpty()) {
                        setResult(RESULT_CANCELED)
                        finish()
                        return
                    }
                    val data = Intent()
                    data.putExtra("take_photo", true)
                    data.putExtra("path", path)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }

            // The path is put as given, even if null, and the thumbnail bitmap is not used.
            override fun onRecordFinished(path: String?, thumbPath: Bitmap?) {
                val data = Intent()
                data.putExtra("take_photo", false)
                data.putExtra("path", path)
                setResult(RESULT_OK, data)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        mBinding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.cameraView.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every SDK level except exactly API 26 (O), where no orientation
        // is set here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    fun saveBitmap(bm: Bitmap, dir: String?): String {
        // The name uses the wall-clock time; an existing file of that name is deleted and replaced.
        val f = File(dir, "im_app_" + System.currentTimeMillis() + ".png")
        if (f.exists()) {
            f.delete()
        }
        try {
            val out = FileOutputStream(f)
            // For PNG the quality argument of 100 is ignored, because the format is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return f.getAbsolutePath()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On a write failure the empty path is returned, and the caller reports the capture as
        // cancelled.
        return ""
    }

    companion object {
        const val EXTRA_MODE: String = "mode"
        /**
         * These three values are the accepted EXTRA_MODE values, passed on to
         * JCameraView.setFeatures.
         */
        const val MODE_CAPTURE_ONLY: Int = 257
        const val MODE_RECORD_ONLY: Int = 258
        const val MODE_BOTH: Int = 259
    }
}
