/*
 * Turns on edge-to-edge drawing for an AppCompatActivity: each enable variant stops the decor view
 * fitting system windows, makes both bars transparent, sets their icon appearance and installs a
 * decor-view insets listener that pads chosen sides. Variants differ only in the padded sides;
 * one-argument forms take bar appearance from AppSdk.isNightMode(). In each $default method a set
 * mask bit replaces the matching argument with a fixed value.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.binding.AppSdk;

public final class EdgeToEdgeKt {
  /**
   * Sets the status bar color (transparent when light, black otherwise) and the status bar icon appearance
   */
  public static final void setStatusBarAppearance(@NonNull AppCompatActivity activity, boolean light) {
    // Color 0 is fully transparent, so light mode shows what is behind the status bar while dark
    // mode paints it black.
    int color = light ? 0 : Color.BLACK;
    activity.getWindow().setStatusBarColor(color);
    // Light appearance makes the status bar icons dark so they stay readable on a light
    // background.
    WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(light);
  }

  public static void setStatusBarAppearance$default(AppCompatActivity activity, boolean light, int mask, Object marker) {
    // Bit 1 of mask forces light to true; e.g. mask 1 with light false still gives a transparent
    // bar.
    setStatusBarAppearance(activity, (mask & 1) != 0 ? true : light);
  }

  /**
   * Enable edge-to-edge with bars matching the day/night mode
   */
  public static final void enableEdgeToEdge(@NonNull AppCompatActivity activity) {
    enableEdgeToEdge(activity, !AppSdk.isNightMode());
  }

  /**
   * Enable edge-to-edge with transparent bars; the decor view is padded by the left and right system bar insets
   */
  public static final void enableEdgeToEdge(@NonNull AppCompatActivity activity, boolean lightBars) {
    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    controller.setAppearanceLightStatusBars(lightBars);
    controller.setAppearanceLightNavigationBars(lightBars);

    // ViewCompat keeps one listener per view, so calling another enable variant later replaces
    // this one and its padding rule.
    ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (view, insets) -> applySideInsets(view, insets));
  }

  public static void enableEdgeToEdge$default(AppCompatActivity activity, boolean lightBars, int mask, Object marker) {
    // Bit 1 of mask forces lightBars to true.
    enableEdgeToEdge(activity, (mask & 1) != 0 ? true : lightBars);
  }

  /**
   * Pads only left and right, e.g. a 126px navigation bar on the right in landscape gives padding
   * (0, 0, 126, 0); insets are returned unconsumed so child views still receive them.
   */
  public static final WindowInsetsCompat applySideInsets(View v, WindowInsetsCompat insets) {
    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    v.setPadding(systemBars.left, 0, systemBars.right, 0);
    return insets;
  }

  /**
   * Enable edge-to-edge with bars matching the day/night mode
   */
  public static final void enableEdgeToEdgeWithTopPadding(@NonNull AppCompatActivity activity) {
    // Mask 1 makes the default method replace the navigation argument with false, so the light
    // navigation bar appearance is always off here and only the status bar follows the day/night
    // mode.
    enableEdgeToEdgeWithTopPadding$default(activity, false, !AppSdk.isNightMode(), 1, null);
  }

  /**
   * Enable edge-to-edge with transparent bars; the decor view is padded by the left, top and right system bar insets
   */
  public static final void enableEdgeToEdgeWithTopPadding(@NonNull AppCompatActivity activity, boolean lightNavigationBars, boolean lightStatusBars) {
    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    controller.setAppearanceLightNavigationBars(lightNavigationBars);
    controller.setAppearanceLightStatusBars(lightStatusBars);

    ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (view, insets) -> applySideAndTopInsets(view, insets));
  }

  public static void enableEdgeToEdgeWithTopPadding$default(AppCompatActivity activity, boolean lightNavigationBars, boolean lightStatusBars, int mask, Object marker) {
    // Bit 1 sets lightNavigationBars to false and bit 2 sets lightStatusBars to true.
    enableEdgeToEdgeWithTopPadding(activity, (mask & 1) != 0 ? false : lightNavigationBars, (mask & 2) != 0 ? true : lightStatusBars);
  }

  public static final WindowInsetsCompat applySideAndTopInsets(View v, WindowInsetsCompat insets) {
    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    // Top padding keeps content below the status bar; bottom stays 0 so content still reaches
    // under the navigation bar.
    v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
    return insets;
  }

  /**
   * Enable edge-to-edge with bars matching the day/night mode
   */
  public static final void enableEdgeToEdgeWithBottomPadding(@NonNull AppCompatActivity activity) {
    // Mask 2 replaces the navigation argument with false, so the light navigation bar appearance
    // is off and only the status bar follows the day/night mode.
    enableEdgeToEdgeWithBottomPadding$default(activity, !AppSdk.isNightMode(), false, 2, null);
  }

  /**
   * Enable edge-to-edge with transparent bars; the decor view is padded by the left, right and bottom system bar insets
   */
  public static final void enableEdgeToEdgeWithBottomPadding(@NonNull AppCompatActivity activity, boolean lightStatusBars, boolean lightNavigationBars) {
    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

    WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    controller.setAppearanceLightStatusBars(lightStatusBars);
    controller.setAppearanceLightNavigationBars(lightNavigationBars);

    ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (view, insets) -> applySideAndBottomInsets(view, insets));
  }

  public static void enableEdgeToEdgeWithBottomPadding$default(AppCompatActivity activity, boolean lightStatusBars, boolean lightNavigationBars, int mask, Object marker) {
    // Bit 1 sets lightStatusBars to false and bit 2 sets lightNavigationBars to false.
    enableEdgeToEdgeWithBottomPadding(activity, (mask & 1) != 0 ? false : lightStatusBars, (mask & 2) != 0 ? false : lightNavigationBars);
  }

  public static final WindowInsetsCompat applySideAndBottomInsets(View v, WindowInsetsCompat insets) {
    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    // Bottom padding lifts content above the navigation bar; top stays 0 so content runs under the
    // status bar.
    v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
    return insets;
  }
}
