/*
 * Plays a list of animators together in an AnimatorSet, padded by a no-op animator lasting as long
 * as the latest child end.
 */
package app.ui.binding;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSets {

  public static void playTogetherWithDelay(
      @NonNull AnimatorSet set, @NonNull List<Animator> animators) {
    int size = animators.size();
    long maxDuration = 0;
    for (int i = 0; i < size; ++i) {
      Animator animator = animators.get(i);
      // A child ends at start delay plus duration; delay 100 and duration 300 give 400.
      maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
    }

    // Empty animator spanning the longest child so the set lasts at least that long.
    Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
    dummyAnimator.setDuration(maxDuration);
    // Adds to the caller's list, so that list must be mutable and grows by one.
    animators.add(0, dummyAnimator);
    set.playTogether(animators);
  }
}
