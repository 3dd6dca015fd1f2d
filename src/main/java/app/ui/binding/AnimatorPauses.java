package app.ui.binding;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorPauses {

  /**
   * Delegates straight to the platform animator.
   */
  public static void pause(@NonNull Animator animatable) {
    animatable.pause();
  }

  public static void resume(@NonNull Animator animatable) {
    animatable.resume();
  }

  /**
   * Gets callback whenever the Animator is paused or resumed.
   *
   */
  public static void addPauseListener(
      @NonNull Animator animatable, @NonNull AnimatorListenerAdapter listener) {
    // AnimatorListenerAdapter implements the platform pause listener, so its overrides receive
    // pause and resume callbacks.
    animatable.addPauseListener(listener);
  }

  /**
   * A pause listener receives <code>onAnimationPause()</code> and <code>onAnimationResume()</code>
   * callbacks when a animatable is paused or resumed.
   *
   */
  public interface PauseListener {
    /**
     * Notification that the animatable was paused.
     *
     */
    void onAnimationPause(Animator animatable);

    /**
     * Notification that the animatable was resumed.
     *
     */
    void onAnimationResume(Animator animatable);
  }

}
