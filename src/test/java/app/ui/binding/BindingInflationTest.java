package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

  /** Every view binding in the build, inflated from its own layout, holds each view it exposes. */
  @Test
  public void everyViewBindingInflatesWithItsViews() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light));
    File dir = new File("target/classes/app/ui/binding");
    List<String> checked = new ArrayList<>();
    List<String> failed = new ArrayList<>();
    for (String name : dir.list()) {
      if (!name.endsWith(".class") || name.contains("$")) {
        continue;
      }
      Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
      if (!ViewBinding.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
          || Modifier.isAbstract(type.getModifiers())) {
        continue;
      }
      ViewGroup parent = new FrameLayout(inflater.getContext());
      Object binding;
      try {
        try {
          Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, parent);
        }
      } catch (InvocationTargetException e) {
        failed.add(name + ": " + e.getCause());
        continue;
      }
      View root = ((ViewBinding) binding).getRoot();
      for (Field field : type.getFields()) {
        if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
          View view = (View) field.get(binding);
          assertNotNull(type + "." + field.getName(), view);
          assertTrue(type + "." + field.getName(), view == root || isBelow(view, root));
        }
      }
      checked.add(name);
    }
    assertTrue(failed.toString(), failed.isEmpty());
    assertTrue(checked.toString(), checked.size() > 100);
  }

  private static boolean isBelow(View view, View root) {
    for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
      if (p == root) {
        return true;
      }
    }
    return false;
  }
}
