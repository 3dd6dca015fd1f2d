/*
 * Holds at most one animator; replace cancels the held one before storing the new, while clear
 * drops it uncancelled.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.animation.Animator;

public class CurrentAnimator {

  @Nullable public Animator animator;

  public void cancel() {
    if (animator != null) {
      animator.cancel();
    }
  }

  public void clear() {
    animator = null;
  }

  public void replace(Animator animator) {
    cancel();
    this.animator = animator;
  }

}
