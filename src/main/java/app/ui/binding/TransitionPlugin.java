/*
 * Defines an abstract transition extension: subclasses name the properties they track, capture
 * values, and compute a duration from the start and end values.
 */
package app.ui.binding;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import android.view.ViewGroup;

public abstract class TransitionPlugin {
  public abstract String[] getTransitionProperties();

  public abstract void captureValues(TransitionValues tv);

  public abstract long computeDuration(ViewGroup sceneRoot, Transition current,
                                       TransitionValues start, TransitionValues end);
}
