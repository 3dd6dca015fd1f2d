package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;

/**
 * Typed view references for the conversation menu layout. It follows the same pattern as the
 * conversation screen binding. inflate builds the tree from the menu layout and then calls bind.
 * bind looks up every required child by id in the order of the constructor's parameters, then
 * builds the instance. The first missing view ends the lookup and throws with that view's resource
 * name. The root must be a LinearLayout, because bind casts it to that type. Each menu entry is a
 * clickable RelativeLayout item with a matching ImageView icon and TextView label: top, mute,
 * read, remove, unsubscribe, block and unread. A separate header item holds the title text and an
 * arrow icon.
 */
public final class ConversationMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout topItem;

  @NonNull
  public final RelativeLayout muteItem;

  @NonNull
  public final RelativeLayout readItem;

  @NonNull
  public final RelativeLayout removeItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout unsubscribeItem;

  @NonNull
  public final RelativeLayout blockItem;

  @NonNull
  public final RelativeLayout unreadItem;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView unsubscribeIcon;

  @NonNull
  public final ImageView blockIcon;

  @NonNull
  public final ImageView unreadIcon;

  /**
   * Belongs to the header row rather than to an action entry.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * The header row that holds titleText and arrowIcon.
   */
  @NonNull
  public final RelativeLayout headerItem;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView muteText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView unsubscribeText;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView unreadText;

  /**
   * Text of the header row, separate from the per-entry labels above.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Assigns each argument to its field without checks. The argument order matches the order in
   * which bind looks the views up, so a change to one must be mirrored in the other.
   */
  public ConversationMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topItem, @NonNull RelativeLayout muteItem,
      @NonNull RelativeLayout readItem, @NonNull RelativeLayout removeItem,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout unsubscribeItem,
      @NonNull RelativeLayout blockItem, @NonNull RelativeLayout unreadItem,
      @NonNull ImageView topIcon, @NonNull ImageView muteIcon, @NonNull ImageView readIcon,
      @NonNull ImageView removeIcon, @NonNull ImageView unsubscribeIcon, @NonNull ImageView blockIcon,
      @NonNull ImageView unreadIcon, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout headerItem, @NonNull TextView topText, @NonNull TextView muteText,
      @NonNull TextView readText, @NonNull TextView removeText, @NonNull TextView unsubscribeText,
      @NonNull TextView blockText, @NonNull TextView unreadText, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.topItem = topItem;
    this.muteItem = muteItem;
    this.readItem = readItem;
    this.removeItem = removeItem;
    this.contentLayout = contentLayout;
    this.unsubscribeItem = unsubscribeItem;
    this.blockItem = blockItem;
    this.unreadItem = unreadItem;
    this.topIcon = topIcon;
    this.muteIcon = muteIcon;
    this.readIcon = readIcon;
    this.removeIcon = removeIcon;
    this.unsubscribeIcon = unsubscribeIcon;
    this.blockIcon = blockIcon;
    this.unreadIcon = unreadIcon;
    this.arrowIcon = arrowIcon;
    this.headerItem = headerItem;
    this.topText = topText;
    this.muteText = muteText;
    this.readText = readText;
    this.removeText = removeText;
    this.unsubscribeText = unsubscribeText;
    this.blockText = blockText;
    this.unreadText = unreadText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root for adding to a window, popup or dialog.
    return rootLayout;
  }

  @NonNull
  public static ConversationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. attachToParent true
    // needs a non-null parent, because the next step adds the root to it.
    View root = inflater.inflate(ResourcesKit.Layout.conversationMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attachment finds the same children either way, since lookups are
    // relative to root.
    return bind(root);
  }

  @NonNull
  public static ConversationMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block, and id still holds the id
    // that failed. Only a run with no break reaches the return at the end of the block. For
    // example, if the layout lacks the mute text view, every earlier lookup succeeds, id equals
    // ResourcesKit.ViewIds.muteText at the break, and the message names that resource.
    missingId: {
      id = ResourcesKit.ViewIds.topItem;
      // findChildViewById searches descendants of the root, and the cast throws ClassCastException
      // if the id exists on a view of another type.
      RelativeLayout topItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.muteItem;
      RelativeLayout muteItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (muteItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.readItem;
      RelativeLayout readItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (readItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.removeItem;
      RelativeLayout removeItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unsubscribeItem;
      RelativeLayout unsubscribeItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.blockItem;
      RelativeLayout blockItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockItem == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unreadItem;
      RelativeLayout unreadItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (unreadItem == null) {
        break missingId;
      }

      // Icon lookups start here, one per entry plus the header arrow, in the same order as the
      // items above.
      id = ResourcesKit.ViewIds.topIcon;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.muteIcon;
      ImageView muteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.readIcon;
      ImageView readIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.removeIcon;
      ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unsubscribeIcon;
      ImageView unsubscribeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.blockIcon;
      ImageView blockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blockIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unreadIcon;
      ImageView unreadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The header row comes after the icons and before the text labels, matching its place among
      // the constructor's parameters.
      id = ResourcesKit.ViewIds.headerItem;
      RelativeLayout headerItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }

      // The label lookups run in the same entry order, and the header title comes last.
      id = ResourcesKit.ViewIds.topText;
      TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.muteText;
      TextView muteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.readText;
      TextView readText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.removeText;
      TextView removeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unsubscribeText;
      TextView unsubscribeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.blockText;
      TextView blockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.unreadText;
      TextView unreadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so every field of the result is non-null. The root
      // cast throws if the inflated root is not a LinearLayout.
      return new ConversationMenuBinding((LinearLayout) rootView, topItem, muteItem, readItem,
          removeItem, contentLayout, unsubscribeItem, blockItem, unreadItem, topIcon, muteIcon,
          readIcon, removeIcon, unsubscribeIcon, blockIcon, unreadIcon, arrowIcon, headerItem,
          topText, muteText, readText, removeText, unsubscribeText, blockText, unreadText, titleText
      );
    }
    // Runs only after a break. getResourceName turns the failed numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a layout that lacks any required id
    // fails at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
