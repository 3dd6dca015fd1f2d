/*
 * Stand-in for CJT2325's camera view (com.cjt2325.cameralibrary, not served by the registries).
 * There is no camera here: the view's own tap is the shutter, and a capture hands the listener a
 * picture of the view's size (a plain frame); a record hands back an empty video file in the save
 * path. Only the members TakePhotoActivity calls.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import app.ui.binding.CameraListener;

public class JCameraView extends FrameLayout {
  public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
  public static final int BUTTON_STATE_ONLY_RECORDER = 258;
  public static final int BUTTON_STATE_BOTH = 259;

  /** The left (back) button's listener. */
  public interface ClickListener {
    void onClick();
  }

  private final TextView tip;
  private int features = BUTTON_STATE_BOTH;
  private String saveVideoPath;
  private CameraListener listener;
  private ClickListener leftClickListener;
  private boolean paused = true;

  public JCameraView(Context context) {
    this(context, null);
  }

  public JCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    tip = new TextView(context);
    addView(tip);
    // Recorder-only mode records on this tap; the library's capture button takes pictures on a tap
    // and records on a long press.
    setOnClickListener(v -> {
      if (features == BUTTON_STATE_ONLY_RECORDER) {
        record();
      } else {
        capture();
      }
    });
  }

  public void setTip(String text) {
    tip.setText(text);
  }

  public void setFeatures(int state) {
    features = state;
  }

  public void setSaveVideoPath(String path) {
    saveVideoPath = path;
  }

  public void setJCameraLisenter(CameraListener listener) {
    this.listener = listener;
  }

  public void setLeftClickListener(ClickListener listener) {
    leftClickListener = listener;
  }

  /** The back button. */
  public void clickLeft() {
    if (leftClickListener != null) {
      leftClickListener.onClick();
    }
  }

  /** Takes a picture: a plain frame as large as the view (at least one pixel). */
  public void capture() {
    if (paused || listener == null) {
      return;
    }
    Bitmap picture = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
        Bitmap.Config.ARGB_8888);
    picture.eraseColor(Color.GRAY);
    listener.onCaptured(picture);
  }

  /** Records a video: an empty file in the save path, with no first frame. */
  public void record() {
    if (paused || listener == null) {
      return;
    }
    File video = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
    try {
      video.createNewFile();
      listener.onRecordFinished(video.getAbsolutePath(), null);
    } catch (IOException e) {
      listener.onRecordFinished(null, null);
    }
  }

  public void onResume() {
    paused = false;
  }

  public void onPause() {
    paused = true;
  }
}
