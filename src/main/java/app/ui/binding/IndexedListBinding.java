/*
 * Holds typed references to the layout_indexed_list views: a title, a QuickIndexBar, a
 * RecyclerView, and a RelativeLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind checks that all three children are present. It reuses the root as the header
 * layout and throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatro.base.kit.ResourcesKit;
import com.ixlatro.base.kit.widget.QuickIndexBar;

public final class IndexedListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final QuickIndexBar indexBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public IndexedListBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
                            @NonNull QuickIndexBar indexBar, @NonNull RelativeLayout headerLayout,
                            @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.indexBar = indexBar;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexedListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows layout params from parent. Attaching
    // happens separately below and still requires a non-null parent.
    View root = inflater.inflate(ResourcesKit.Layout.layout_indexed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexedListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourcesKit.ViewIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourcesKit.ViewIds.index_bar;
      // The cast fails with ClassCastException if the index_bar view is not a QuickIndexBar.
      QuickIndexBar indexBar = (QuickIndexBar) ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // The root view itself also serves as the header layout.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = ResourcesKit.ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // headerLayout is passed for both rootView and headerLayout, so the two fields refer to the
      // same object. The earlier cast also requires the root to be a RelativeLayout.
      return new IndexedListBinding(headerLayout, titleText, indexBar, headerLayout,
          recyclerView);
    }
    // Reached only by a break, so id is title_text, index_bar or recycler_view, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
