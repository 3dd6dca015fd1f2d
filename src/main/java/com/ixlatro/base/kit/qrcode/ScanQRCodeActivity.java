/*
 * Full-screen scanning screen that gives the camera surface and viewfinder to a ScanController and
 * passes lifecycle and touch events on to it. It also lets the user pick one image from the
 * gallery and read a code from it. Picked images go through PictureSelector, which compresses them
 * with Luban, copies them into the app sandbox and asks for storage permission through
 * PermissionRequester. On the gallery path, a successful decode returns the text under the
 * "SCAN_RESULT" extra with RESULT_OK and closes the screen; a failed decode shows a toast and
 * leaves the scanner open.
 */
package com.ixlatro.base.kit.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.ixlatro.base.kit.BaseActivity;
import com.ixlatro.base.kit.R;
import com.ixlatro.base.kit.widget.QRViewfinderView;

import java.io.File;
import java.util.ArrayList;

import app.ui.PermissionDialog;
import app.ui.QRCodeDecoder;
import app.ui.ScanController;
import app.ui.binding.AppSdk;
import app.ui.binding.PermissionCallback;
import app.ui.binding.PermissionRequester;
import app.ui.binding.SelectorStyles;
import app.ui.binding.UiUtils;
import com.google.zxing.Result;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * description：Scan QR Code/Bar Code Interface
 */
public class ScanQRCodeActivity extends BaseActivity {

  /**
   * Created in initViews and then used without a null check by onPause, onResume, onDestroy and
   * onTouchEvent.
   */
  public ScanController scanController;
  public SurfaceView surfaceView;
  public QRViewfinderView viewfinderView;
  public ImageView backButton;
  public TextView albumButton;

  private void onBackClick(View view) {
    finish();
  }

  private void onAlbumClick(View view) {
    openGallery2();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Frees the controller's resources once the activity is torn down.
    scanController.release();
  }

  @Override
  public void onPause() {
    super.onPause();
    scanController.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    scanController.onResume();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The controller sees every touch first, but the return value still comes from the default
    // handling, so the controller cannot consume the event.
    scanController.onTouch(event);
    return super.onTouchEvent(event);
  }

  @Override
  public void initViews() {
    // The layout extends under the status bar, which is made transparent so the preview can fill
    // the whole screen.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    // Takes the views looked up in findViews, so findViews must have run first or the controller
    // receives null views.
    scanController = new ScanController(this, surfaceView, viewfinderView);
    scanController.initCamera();
    // Feedback on a hit is vibration plus a beep, and the torch starts off.
    scanController
      .setVibrateEnabled(true)
      .setBeepEnabled(true)
      .setTorchEnabled(false)
      .setAlbumEnabled(false);
    backButton.setOnClickListener(this::onBackClick);
    albumButton.setOnClickListener(this::onAlbumClick);
  }

  @Override
  public void findViews() {
    super.findViews();
    surfaceView = findViewById(R.id.surfaceView);
    viewfinderView = findViewById(R.id.viewfinderView);
    backButton = findViewById(R.id.backButton);
    albumButton = findViewById(R.id.albumButton);
  }

  @Override
  public int getLayoutId() {
    return R.layout.scanQrcode;
  }

  /**
   * Opens a picker limited to one image; with isDirectReturnSingle a pick returns at once without
   * a confirm step, so onResult gets at most one item.
   */
  public final void openGallery2() {
    PictureSelector.create(this)
      .openGallery(SelectMimeType.ofImage())
      .setSelectionMode(SelectModeConfig.SINGLE)
      .setSelectorUIStyle(SelectorStyles.create(this))
      .isDirectReturnSingle(true)
      .isFilterSizeDuration(true)
      .setImageEngine(GlideEngine.createGlideEngine())
      .setCompressEngine(new CompressFileEngine() {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
          // Compresses each picked Uri; Luban leaves files under 100 KB as they are.
          Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setCompressListener(new OnNewCompressListener() {
              @Override
              public void onStart() {

              }

              @Override
              public void onError(String source, Throwable e) {
                // On failure the source is reported with a null path, so the selector still gets
                // an answer for that file.
                if (call != null) {
                  call.onCallback(source, null);
                }
              }

              @Override
              public void onSuccess(String source, File compressFile) {
                if (call != null) {
                  call.onCallback(source, compressFile.getAbsolutePath());
                }
              }
            })
            .launch();
        }
      })
      .setSandboxFileEngine(new UriToFileTransformEngine() {
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
          if (call != null) {
            // Copies the file into the app sandbox within this call and reports the copied path
            // against srcPath.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
          }
        }
      })
      .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
          // Checks the permissions against the fragment's host activity.
          return PermissionChecker.checkSelfPermission(fragment.getActivity(), permissionArray);
        }

        @Override
        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
          PermissionRequester.with(ScanQRCodeActivity.this)
            .permissions(permissionArray)
            .title(getString(R.string.permissionTitle))
            .message(getString(R.string.permissionMessage))
            .callback(new PermissionCallback() {
              @Override
              public void onPermissionGranted() {
                // A full grant counts as success for the picker.
                call.onCall(permissionArray, true);
              }

              @Override
              public void onGrantedReadMediaVisualUserSelected() {
                // A grant limited to media the user selected also counts as success, so the picker
                // can go on with the chosen images.
                call.onCall(permissionArray, true);
              }

              @Override
              public void onPermissionDenied() {
                // On denial, offers a dialog whose positive button closes it and opens this app's
                // settings page, where access can be granted by hand.
                new PermissionDialog.Builder(fragment.getActivity())
                  .setTitle(getString(R.string.deniedTitle))
                  .setMessage(getString(R.string.deniedMessage))
                  .setPositiveText(getString(R.string.openSettings))
                  .setPositiveListener((d, b) -> {
                    d.dismiss();
                    AppSdk.openAppSettings(fragment.getActivity());
                  })
                  .setCancelable(true)
                  .show();
              }
            })
            .request();
        }
      })
      .forResult(new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
          // Nothing picked, so the scanner stays as it is.
          if (result == null || result.isEmpty()) {
            return;
          }
          // Analyze whether there are QR codes in the pictures
          LocalMedia media = result.get(0);
          // Decodes the image at the media's available path; a null result is treated as no code
          // found.
          Result scanResult = QRCodeDecoder.decode(media.getAvailablePath());
          Intent intent = new Intent();
          if (scanResult == null) {
            // The screen stays open so the user can pick another image or scan with the camera.
            UiUtils.showToast(ScanQRCodeActivity.this, R.string.qrDecodeFailed);
          } else {
            // The caller reads the decoded text from the "SCAN_RESULT" extra.
            intent.putExtra("SCAN_RESULT", scanResult.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
          }
        }

        @Override
        public void onCancel() {}
      });
  }
}
