package app.ui.binding;

import androidx.core.util.Preconditions;

import java.util.Objects;

/**
 * Implements min/max functions for floats and doubles that ignore NaN values.
 */
public class NumberMath {

  /**
   * Returns the maximum of the two values; a NaN argument is ignored.
   */
  public static double maxDouble(double left, double right) {
    // The result is NaN only when both are NaN: maxDouble(NaN, 2.0) is 2.0. Math.max prefers 0.0
    // over -0.0.
    return Double.isNaN(left) ? right: Double.isNaN(right) ? left : Math.max(left, right);
  }

  /**
   * The maximum value ignoring NaNs.
   */
  public static double maxDouble(double a, double b, double c) {
    // The result is NaN only when all three arguments are NaN.
    return maxDouble(maxDouble(a, b), c);
  }

  /**
   * The maximum value ignoring NaNs.
   */
  public static double maxDouble(double... array) {
    Objects.requireNonNull(array, "array");
    // A null array fails with a message naming "array", and an empty one is rejected, so array[0]
    // below always exists.
    Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

    // A leading NaN is dropped once a real value appears: {NaN, 3, 1} gives 3. An all-NaN array
    // gives NaN.
    double ret = array[0];
    for (int i = 1; i < array.length; ++i) {
      ret = maxDouble(array[i], ret);
    }
    return ret;
  }

  /**
   * Returns the maximum of the two values; a NaN argument is ignored.
   */
  public static float maxFloat(float left, float right) {
    // Same NaN rule as maxDouble: maxFloat(1f, NaN) is 1f.
    return Float.isNaN(left) ? right: Float.isNaN(right) ? left : Math.max(left, right);
  }

  /**
   * The maximum value ignoring NaNs.
   */
  public static float maxFloat(float a, float b, float c) {
    return maxFloat(maxFloat(a, b), c);
  }

  /**
   * The maximum value ignoring NaNs.
   */
  public static float maxFloat(float... array) {
    Objects.requireNonNull(array, "array");
    Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

    float ret = array[0];
    for (int i = 1; i < array.length; ++i) {
      ret = maxFloat(array[i], ret);
    }
    return ret;
  }

  /**
   * Returns the minimum of the two values; a NaN argument is ignored.
   */
  public static double minDouble(double left, double right) {
    // NaN only when both are NaN; Math.min prefers -0.0 over 0.0.
    return Double.isNaN(left) ? right: Double.isNaN(right) ? left : Math.min(left, right);
  }

  /**
   * The minimum value ignoring NaNs.
   */
  public static double minDouble(double a, double b, double c) {
    return minDouble(minDouble(a, b), c);
  }

  /**
   * The minimum value ignoring NaNs.
   */
  public static double minDouble(double... array) {
    Objects.requireNonNull(array, "array");
    Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

    // {NaN, 5, 2} gives 2; the result is NaN only if every element is.
    double ret = array[0];
    for (int i = 1; i < array.length; ++i) {
      ret = minDouble(array[i], ret);
    }
    return ret;
  }

  /**
   * Returns the minimum of the two values; a NaN argument is ignored.
   */
  public static float minFloat(float left, float right) {
    return Float.isNaN(left) ? right: Float.isNaN(right) ? left : Math.min(left, right);
  }

  /**
   * The minimum value ignoring NaNs.
   */
  public static float minFloat(float a, float b, float c) {
    return minFloat(minFloat(a, b), c);
  }

  /**
   * The minimum value ignoring NaNs.
   */
  public static float minFloat(float... array) {
    Objects.requireNonNull(array, "array");
    Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

    // A null or empty array is rejected above, so the first element is always present.
    float ret = array[0];
    for (int i = 1; i < array.length; ++i) {
      ret = minFloat(array[i], ret);
    }
    return ret;
  }
}
