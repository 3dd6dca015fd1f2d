package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * Typed view holder for layout/item_text; firstText and secondText come from the title_text and
 * footer_text IDs.
 */
public final class ItemTextBinding2 implements ViewBinding {
  /** The root view of {@code layout/item_text} — same instance, just typed. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ItemTextBinding2(@NonNull LinearLayout rootLayout,
                          @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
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
  public static ItemTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Full-arg inflater, same role as a generated ViewBinding's. */
  @NonNull
  public static ItemTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step so bind works on the inflated view itself.
    View root = inflater.inflate(ResourcesKit.Layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of an already-inflated view tree, the bind-only form. */
  @NonNull
  public static ItemTextBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block leaves id set to the first lookup that returned null.
    missingId: {
      // firstText is looked up by title_text, not by a matching name.
      id = ResourcesKit.ViewIds.title_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is looked up by footer_text.
      id = ResourcesKit.ViewIds.footer_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if layout/item_text does not have a LinearLayout
      // root.
      return new ItemTextBinding2((LinearLayout) rootView, firstText, secondText);
    }
    // Turns the failed ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
