package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * Typed view holder for layout/progress_item; titleText is bound from the header_text ID.
 */
public final class ProgressItemBinding2 implements ViewBinding {
  /** The root view of {@code layout/progress_item} — same instance, just typed. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressItemBinding2(@NonNull LinearLayout rootLayout,
                              @NonNull TextView titleText, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds its views — the view-binding factory.
   * The same shape a generated ViewBinding's {@code inflate} has.
   */
  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Full-arg inflater, same role as a generated ViewBinding's. */
  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent is used only for layout params unless attachToParent adds it
    // afterwards.
    View root = inflater.inflate(ResourcesKit.Layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an already-inflated view tree, the bind-only form. */
  @NonNull
  public static ProgressItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so after a break it names the missing view.
    missingId: {
      // The title is found under header_text, not title_text.
      id = ResourcesKit.ViewIds.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ProgressItemBinding2((LinearLayout) rootView, titleText, progressBar);
    }
    // The resource name is resolved only on the failure path to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
