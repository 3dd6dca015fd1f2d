/*
 * Stand-in for the data binding runtime (not served by the registries): a binding's handle on a
 * ViewStub, which knows whether the stub has been inflated and what it became.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
  private ViewStub viewStub;
  private View root;

  public ViewStubProxy(ViewStub viewStub) {
    this.viewStub = viewStub;
    // Unlike the library's proxy, inflation here binds no ViewDataBinding to the inflated view.
    viewStub.setOnInflateListener((stub, inflated) -> {
      root = inflated;
      this.viewStub = null;
    });
  }

  public boolean isInflated() {
    return root != null;
  }

  /** The inflated view, or null before the stub inflates. */
  public View getRoot() {
    return root;
  }

  /** The stub until it inflates, then null. */
  public ViewStub getViewStub() {
    return viewStub;
  }
}
