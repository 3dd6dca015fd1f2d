/*
 * Stand-in for the data binding adapters library's TextViewBindingAdapter (not served): sets
 * android:text, leaving the view alone when the text is unchanged.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    // Null over empty text is reset here, where the library skips it.
    if (!TextUtils.equals(text, view.getText())) {
      view.setText(text);
    }
  }
}
