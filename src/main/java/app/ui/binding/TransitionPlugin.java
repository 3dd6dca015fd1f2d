package app.ui.binding;

import android.view.ViewGroup;

/**
 * Subclasses list their captured properties, record values, and choose the transition duration.
 */
public abstract class TransitionPlugin {
  public abstract String[] getTransitionProperties();

  public abstract void captureValues(TransitionValues tv);

  public abstract long computeDuration(ViewGroup sceneRoot, Transition current,
                                       TransitionValues start, TransitionValues end);
}
