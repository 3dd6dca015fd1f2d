/*
 * Hands an existing View to the BaseView constructor and adds no behaviour of its own.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class PlaceholderView extends BaseView implements Renderable {

  public PlaceholderView(View view) {
    super(view);
  }

}
