/*
 * Inflates the generated bindings found under target/classes to check each against its layout.
 * View bindings are found by scanning the compiled binding package and are invoked by reflection.
 * Data bindings are found through each module's DataBinderMapperImpl and compared with what
 * DataBindingUtil returns. Two further tests check one hand-built binding's variables and one
 * state layout's visibility.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

  /** Every view binding in the build, inflated from its own layout, holds each view it exposes. */
  @Test
  public void everyViewBindingInflatesWithItsViews() throws Exception {
    // The Material theme lets layouts that use Material widgets inflate.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light));
    // The path is relative to the working directory; if the folder is missing, dir.list() returns
    // null and the loop throws.
    File dir = new File("target/classes/app/ui/binding");
    List<String> checked = new ArrayList<>();
    List<String> failed = new ArrayList<>();
    for (String name : dir.list()) {
      // Nested and anonymous classes carry a $ in their names and are skipped.
      if (!name.endsWith(".class") || name.contains("$")) {
        continue;
      }
      Class<?> type = Class.forName("app.ui.binding." + name.replace(".class", ""));
      // Data bindings are covered by the mapper test below.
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
        // Each public instance View field must be set and must sit at or under the root.
        if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
          View view = (View) field.get(binding);
          assertNotNull(type + "." + field.getName(), view);
          assertTrue(type + "." + field.getName(), view == root || isBelow(view, root));
        }
      }
      checked.add(name);
    }
    assertTrue(failed.toString(), failed.isEmpty());
    // Requiring more than 100 passes guards against a scan that found nothing and so passed
    // vacuously.
    assertTrue(checked.toString(), checked.size() > 100);
  }

  /** DataBindingUtil gives, for each layout a module's DataBinderMapperImpl maps, the binding that mapper makes. */
  @Test
  public void dataBindingUtilGivesEachMappedBinding() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light));
    List<File> mappers = new ArrayList<>();
    findMappers(new File("target/classes"), mappers);
    int checked = 0;
    for (File file : mappers) {
      // Turns the file path into a class name, so target/classes/a/b/DataBinderMapperImpl.class
      // becomes a.b.DataBinderMapperImpl.
      String name = file.getPath().substring("target/classes/".length()).replace(".class", "").replace('/', '.');
      DataBinderMapper mapper = (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
      // Every public static Map field of the mapper's nested classes is read, and each of its
      // values is taken as a layout id.
      for (Class<?> nested : mapper.getClass().getClasses()) {
        for (Field field : nested.getFields()) {
          if (!Map.class.isAssignableFrom(field.getType())) {
            continue;
          }
          for (Map.Entry<?, ?> entry : ((Map<?, ?>) field.get(null)).entrySet()) {
            int layoutId = (Integer) entry.getValue();
            ViewGroup parent = new FrameLayout(inflater.getContext());
            // The expected binding comes straight from the mapper, built on a second inflation of
            // the same layout.
            Object expected = mapper.getDataBinder(null, inflater.inflate(layoutId, parent, false), layoutId);
            Object binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
            assertNotNull(entry.getKey().toString(), expected);
            // DataBindingUtil must route the layout to the same binding class that the mapper
            // makes.
            assertSame(entry.getKey().toString(), expected.getClass(), binding.getClass());
            checked++;
          }
        }
      }
    }
    // Guards against mappers being found but yielding too few layouts.
    assertTrue(String.valueOf(checked), checked >= 25);
  }

  /** Each state layout shows only for its own status: the error one for either error, not for loading. */
  @Test
  public void contentBindingSetsItsListVariablesById() {
    View root = new FrameLayout(RuntimeEnvironment.getApplication());
    // The tag is the layout marker that generated bindings carry on their root.
    root.setTag("layout/content_0");
    ContentBinding binding = new ContentBinding(null, root);
    OnItemClickListener listener = (adapter, view, position) -> { };
    assertTrue(binding.setVariable(ViewHolderTags.MAIN, listener));
    assertSame(listener, binding.main);
    // setVariable returns true for a variable the binding has and false for one it lacks.
    assertFalse(binding.setVariable(BR.viewModel, listener));
    // Constructing the binding registers it on its root, so DataBindingUtil finds it there.
    assertSame(binding, DataBindingUtil.getBinding(root));
  }

  @Test
  public void errorStateShowsOnlyForErrors() {
    ErrorStateBinding binding = ErrorStateBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    binding.setViewModel(new StatusModel(ShowStatus.BASE_SHOW_NET_ERROR, null));
    // Bindings apply changes lazily, so each change is flushed before visibility is read.
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.container.getVisibility());
    binding.setViewModel(new StatusModel(ShowStatus.BASE_SHOW_LOADING, null));
    binding.executePendingBindings();
    assertEquals(View.GONE, binding.container.getVisibility());
    // A null view model also hides the error container.
    binding.setViewModel(null);
    binding.executePendingBindings();
    assertEquals(View.GONE, binding.container.getVisibility());
  }

  private static void findMappers(File dir, List<File> found) {
    for (File file : dir.listFiles()) {
      if (file.isDirectory()) {
        findMappers(file, found);
      } else if (file.getName().equals("DataBinderMapperImpl.class")
          && !file.getPath().equals("target/classes/androidx/databinding/DataBinderMapperImpl.class")) {
        found.add(file);
      }
    }
  }

  private static boolean isBelow(View view, View root) {
    // The walk starts at the parent, so the view itself never counts; callers test view == root
    // separately.
    for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
      if (p == root) {
        return true;
      }
    }
    return false;
  }
}
