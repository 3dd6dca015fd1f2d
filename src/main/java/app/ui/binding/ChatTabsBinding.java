/*
 * Holds typed references to the views of the chat_tabs layout. inflate builds the view tree from
 * the layout resource and hands its root to bind, which finds the bottom navigation bar, content
 * layout, pager and title by ID and stores them in final fields along with the root. A caller
 * either inflates through this class or binds a root it already inflated, then reads the fields
 * directly.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlatro.base.kit.widget.ViewPagerFixed;
import com.ixviria.qixunda.im.R;

public final class ChatTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final TextView titleText;

  public ChatTabsBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNav,
      @NonNull LinearLayout contentLayout, @NonNull ViewPagerFixed viewPager,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets the inflater apply the parent's
    // layout parameters, while attaching only when the caller asks for it.
    View root = inflater.inflate(R.layout.chat_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTabsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a break leaves the block, it still names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; binding any other view
      // type throws ClassCastException.
      return new ChatTabsBinding((LinearLayout) rootView, bottomNav, contentLayout, viewPager,
          titleText);
    }
    // getResourceName gives the name in package:type/entry form, which the message appends after
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
