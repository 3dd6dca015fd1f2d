/*
 * Holds typed references to the pageItem3 layout: a FrameLayout root, plain child views, and three
 * nested bindings for included sub-layouts. inflate builds the layout, adds it to the parent only
 * if asked, and calls bind. bind looks up each id in a fixed order and fails with the resource
 * name of the first one missing. For an included sub-layout it passes the found view to that
 * sub-layout's own bind, so the outer binding exposes typed child bindings instead of bare views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlatro.base.kit.ResourcesKit;

public final class PageItemBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DualIconCardBinding header;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeItemBinding controls;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final IconPairBinding iconPair;

  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final ImageView thumbnail;

  public PageItemBinding3(@NonNull FrameLayout root, @NonNull DualIconCardBinding header,
      @NonNull TextView title, @NonNull FrameLayout container, @NonNull RelativeItemBinding controls,
      @NonNull LinearLayout footer, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull IconPairBinding iconPair, @NonNull FrameLayout badge, @NonNull ImageView thumbnail) {
    this.root = root;
    this.header = header;
    this.title = title;
    this.container = container;
    this.controls = controls;
    this.footer = footer;
    this.icon = icon;
    this.subtitle = subtitle;
    this.iconPair = iconPair;
    this.badge = badge;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PageItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout parameters. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(ResourcesKit.Layout.pageItem3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.header;
      // Looked up as a plain View because only its presence is checked here; the typed header
      // binding is built from it on the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, before title is checked. Any exception it throws propagates
      // from here, and the outer missing-id message is not produced.
      DualIconCardBinding headerBinding = DualIconCardBinding.bind(header);

      id = ResourcesKit.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.controls;
      // Also an included sub-layout, so it is fetched as a plain View and bound below.
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // As with the header, any failure inside RelativeItemBinding.bind surfaces before footer and
      // the later ids are checked.
      RelativeItemBinding controlsBinding = RelativeItemBinding.bind(controls);

      id = ResourcesKit.ViewIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.iconPair;
      // The included view must itself be a LinearLayout that contains the pairIcon and badgeIcon
      // ids, because IconPairBinding.bind casts it and looks both up.
      View iconPair = ViewBindings.findChildViewById(rootView, id);
      if (iconPair == null) {
        break missingId;
      }
      // A missing view inside the pair throws from IconPairBinding.bind with that inner view's
      // name, before badge is checked.
      IconPairBinding iconPairBinding = IconPairBinding.bind(iconPair);

      id = ResourcesKit.ViewIds.badge;
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException. The nested bindings
      // are passed in the same order as the constructor parameters.
      return new PageItemBinding3((FrameLayout) rootView, headerBinding, title, container,
          controlsBinding, footer, icon, subtitle, iconPairBinding, badge, thumbnail);
    }
    // id still holds the last id assigned before the break, which is the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
