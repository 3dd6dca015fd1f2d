package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

/** The rules the base screens and helpers carry (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

  @Test
  public void doubleClickGuardLetsOneOfTwoQuickTapsThrough() {
    View button = new View(RuntimeEnvironment.getApplication());
    int[] taps = {0};
    DoubleClickKt.setOnDoubleClickListener(button, 1500L, "base-rules", view -> {
      taps[0]++;
      return Unit.INSTANCE;
    });

    button.performClick();
    button.performClick();

    assertEquals(1, taps[0]);
  }
}
