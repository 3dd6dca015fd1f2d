/*
 * Groups an AutoValue size type, whose factory builds the generated Size2Impl, with a default size
 * of 256 by 35.
 */
package app.ui.binding;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.auto.value.AutoValue;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class SizeHolder {

  @AutoValue
  public static abstract class Size2 {

    public static Size2 create(int width, int height) {
      return new Size2Impl(width, height);
    }

    public abstract int getWidth();

    public abstract int getHeight();
  }

  public static Size2 defaultSize() {
    // Builds a new instance on each call, passing 256 as the width and 35 as the height.
    return Size2.create(256, 35);
  }
}
