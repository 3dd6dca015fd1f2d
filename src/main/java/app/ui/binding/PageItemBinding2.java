/*
 * A data-binding holder for the page_item layout that keeps four TextViews and one ImageView as
 * final fields. Its factories either inflate the layout or bind a view that is already inflated.
 * The shorter overloads pass DataBindingUtil's default component to the longer ones, which cast
 * the result of inflateInternal or bind to this type.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

public abstract class PageItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * The root view and local field count go to the superclass, and the child views are stored as
   * given.
   */
  public PageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ImageView imageView, TextView textThird,
      TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageView = imageView;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static PageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root view to a container itself.
    return (PageItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.page_item, null, false,
        bindingComponent);
  }

  @NonNull
  public static PageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only informs
    // inflation.
    return (PageItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.page_item, root,
        attachToRoot, bindingComponent);
  }

  public static PageItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageItemBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a view already inflated from page_item instead of inflating a new one.
    return (PageItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.page_item);
  }

}
