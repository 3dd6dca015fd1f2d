package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A base {@link ViewTarget} for displaying resources in an {@link ImageView}.
 *
 * @param <Z> The type of resource that will be displayed in this view.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z>
    implements Transition.ViewAdapter {
  /**
   * Set only by startIfAnimatable: the current resource when it is Animatable, otherwise null.
   */
  @Nullable
  public Animatable animatable;

  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public ImageViewTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  /**
   * Calls {@link Animatable#start()} if the current resource is an {@link Animatable}.
   */
  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  /**
   * Calls {@link Animatable#stop()} if the current resource is an {@link Animatable}.
   */
  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  /**
   * Sets the given {@link android.graphics.drawable.Drawable} on the view using
   * {@link ImageView#setImageDrawable(android.graphics.drawable.Drawable)}.
   *
   * @param drawable {@inheritDoc}
   */
  @Override
  public void setDrawable(Drawable drawable) {
    view.setImageDrawable(drawable);
  }

  /**
   * Returns the current {@link android.graphics.drawable.Drawable} being displayed in the view
   * using {@link ImageView#getDrawable()}.
   *
   */
  @Nullable
  @Override
  public Drawable getCurrentDrawable() {
    return view.getDrawable();
  }

  /**
   * Clears the current resource and shows the placeholder.
   *
   * @param placeholder {@inheritDoc}
   */
  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    super.onLoadStarted(placeholder);
    // Applies null and resets animatable to null; the placeholder is then drawn over it.
    setResource(null);
    setDrawable(placeholder);
  }

  /**
   * Stops any running animation, clears the current resource and shows the error
   * {@link Drawable}.
   *
   * @param errorDrawable {@inheritDoc}
   */
  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    // Stopped before setResource(null) drops the reference, which would otherwise leave it
    // running. onLoadStarted does not stop it.
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    setDrawable(errorDrawable);
  }

  /**
   * Lets the transition apply the resource if it can; otherwise sets it using
   * {@link #setResource(Object)}. An {@link Animatable} resource is started either way.
   *
   * @param resource {@inheritDoc}
   */
  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
    // A true result means the transition already put the resource on the view, so only the
    // animation is started. A null or false transition applies it through setResource.
    if (transition == null || !transition.transition(resource, this)) {
      setResource(resource);
    } else {
      startIfAnimatable(resource);
    }
  }

  /**
   * Clears the current resource and shows the placeholder.
   *
   * @param placeholder {@inheritDoc}
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    setDrawable(placeholder);
  }

  /**
   * Starts the animation if the resource is an {@link Animatable}.
   *
   * @param resource A resource passed to {@link #onResourceReady(Object, Transition)}.
   */
  public final void startIfAnimatable(@Nullable Z resource) {
    if (resource instanceof Animatable) {
      // Overwrites any earlier animatable without stopping it.
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  /**
   * Applies the resource to the view and starts it if it is an {@link Animatable}.
   */
  public final void setResource(@Nullable Z resource) {
    // The resource is applied before its animation starts, so the animation runs on what is shown.
    applyResource(resource);
    startIfAnimatable(resource);
  }

  /**
   * Sets the resource on the view, using
   * {@link ImageView#setImageDrawable(android.graphics.drawable.Drawable)},
   * {@link ImageView#setImageBitmap(android.graphics.Bitmap)}, or similar.
   *
   * @param resource The resource to apply to the view.
   */
  public abstract void applyResource(@Nullable Z resource);
}
