package app.ui.binding;

import android.animation.Animator;

public class CurrentAnimator {

  @Nullable3 public Animator animator;

  public void cancel() {
    if (animator != null) {
      animator.cancel();
    }
  }

  /**
   * Drops the reference without cancelling the animator.
   */
  public void clear() {
    animator = null;
  }

  public void replace(Animator animator) {
    cancel();
    this.animator = animator;
  }

}
