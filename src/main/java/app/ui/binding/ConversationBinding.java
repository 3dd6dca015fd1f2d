/*
 * Holds typed references to the views of the conversation layout. inflate builds the view tree and
 * then calls bind, which looks up each required child by id in a fixed order. It returns an
 * instance only if every lookup succeeds, and otherwise throws with the resource name of the first
 * id it could not find. The root view must be an InputAwareLayout, because it is cast to that type
 * and stored twice.
 */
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
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.conversation.ConversationInputPanel;
import com.ixlatro.base.kit.widget.InputAwareLayout;

public final class ConversationBinding implements ViewBinding {
  /**
   * Same object as outerInputLayout: both are the root view passed to bind.
   */
  @NonNull
  public final InputAwareLayout inputRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConversationInputPanel inputPanel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView subRecyclerView;

  /**
   * Not a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final InputAwareLayout outerInputLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only assigns fields; there are no lookups or checks here, so callers outside bind must pass
   * the matching views themselves.
   */
  public ConversationBinding(@NonNull InputAwareLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull ConversationInputPanel inputPanel, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView itemRecyclerView,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView subRecyclerView,
      @NonNull InputAwareLayout outerInputLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.inputRoot = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.inputPanel = inputPanel;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.footerLayout = footerLayout;
    this.subRecyclerView = subRecyclerView;
    this.outerInputLayout = outerInputLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    // Returns the root view, as ViewBinding requires, for use as a fragment or activity content
    // view.
    return inputRoot;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching is done by
    // the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourcesKit.Layout.conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so it finds the same children either way.
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block then reports that id. For example, if scrollView is
    // absent, the break happens while id equals ResourcesKit.ViewIds.scrollView, and the message
    // names that resource.
    missingId: {
      id = ResourcesKit.ViewIds.constraintLayout;
      // findChildViewById searches the root's descendants, and the cast throws ClassCastException
      // if a view with this id exists but has another type.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.inputPanel;
      ConversationInputPanel inputPanel = (ConversationInputPanel) ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.itemRecyclerView;
      RecyclerView itemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.subRecyclerView;
      RecyclerView subRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      // Reuses the root view instead of looking up an id, so id is not changed here and the cast
      // fails if the root is not an InputAwareLayout.
      InputAwareLayout outerInputLayout = (InputAwareLayout) rootView;

      id = ResourcesKit.ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned a view, so no field is ever null.
      return new ConversationBinding((InputAwareLayout) rootView, constraintLayout, imageView, scrollView, recyclerView,
          inputPanel, relativeLayout, linearLayout, itemRecyclerView, footerLayout, subRecyclerView,
          outerInputLayout, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
