/*
 * Builds the animators to run for a given view, returned as a non-null array.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.view.View;

public interface ViewAnimatorFactory {

    @NonNull
    Animator[] createAnimators(@NonNull View relatedView);
}
