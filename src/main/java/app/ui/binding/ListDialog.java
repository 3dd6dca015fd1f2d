/*
 * Shows a list of strings as tappable rows inside a dialog and reports the index of the tapped
 * row. items and listener are plain fields set through the setters. onCreate reads items once to
 * build the rows, so the list must be set before the dialog is created, and later changes to it
 * are not shown. Tapping a row dismisses the dialog and then calls the listener.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlatro.base.kit.ResourcesKit;

import java.util.ArrayList;

public final class ListDialog extends BaseDialog {
   @Nullable
   public ArrayList<String> items;
   @Nullable
   public OnItemClickListener listener;
   @Nullable
   public LinearLayout container;

   public ListDialog(@NonNull Context context) {
      super(context);
   }

   /**
    * Dismisses before notifying, so the listener runs with the dialog already closing; with no
    * listener set, a tap only closes the dialog.
    */
   public static final void onItemClicked(ListDialog dialog, int index, View v) {
      dialog.dismiss();
      if (dialog.listener != null) {
         OnItemClickListener itemListener = dialog.listener;
         if (itemListener != null) {
            itemListener.onItemClick(index);
         }

      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setGravity(Gravity.CENTER);
      this.container = (LinearLayout) this.findViewById(ResourcesKit.ViewIds.container);
      if (this.container != null) {
         LinearLayout layout = this.container;
         // Clears any existing children so the container holds only rows built from items.
         layout.removeAllViews();
      }

      if (this.items != null) {
         ArrayList<String> list = this.items;
         int size = list.size();
         int index = 0;
         // An empty list skips the loop and leaves the container empty. For size 3, the loop adds
         // rows 0, 1 and 2 and stops at the break after row 2.
         if (0 < size) {
            while (true) {
               View view = LayoutInflater.from(this.getContext()).inflate(ResourcesKit.Layout.listItem, (ViewGroup)null);
               View found = view.findViewById(ResourcesKit.ViewIds.textView);
               TextView textView = (TextView)found;
               found = view.findViewById(ResourcesKit.ViewIds.separator);
               View separator = found;
               // The first row has no separator above it.
               if (index == 0) {
                  separator.setVisibility(View.GONE);
               } else {
                  separator.setVisibility(View.VISIBLE);
               }

               ArrayList<String> currentItems = this.items;
               textView.setText(currentItems.get(index));
               // If the layout has no container view, rows are still inflated and wired but never
               // shown.
               LinearLayout parent = this.container;
               if (parent != null) {
                  parent.addView(view);
               }

               ListDialog dialog = this;
               // Copied because index changes on each pass, and a lambda may capture only an
               // effectively final local.
               int position = index;
               view.setOnClickListener(v -> onItemClicked(dialog, position, v));
               if (index == size - 1) {
                  break;
               }

               ++index;
            }
         }

      }
   }

   @Override
   public int getLayoutId() {
      return ResourcesKit.Layout.listDialog;
   }

   public final void setItems(@Nullable ArrayList<String> items) {
      this.items = items;
   }

   public final void setListener(@Nullable OnItemClickListener listener) {
      this.listener = listener;
   }

   public interface OnItemClickListener {
      void onItemClick(int index);
   }
}
