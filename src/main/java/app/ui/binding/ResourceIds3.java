/*
 * Groups fixed integer resource ids into nested classes for colors, ids, layouts, strings and
 * styles. Each is a compile-time constant, so code that uses it copies the value in and must be
 * rebuilt when the ids change.
 */
package app.ui.binding;

public final class ResourceIds3 {
  public static final class Colors {
    public static final int value1 = 2131099846;

    public static final int value2 = 2131099847;

    public static final int value3 = 2131099848;
  }

  public static final class Ids {
    public static final int value1 = 2131362214;
  }

  public static final class Layouts {
    public static final int value1 = 2131558443;
  }

  public static final class Strings {
    public static final int value1 = 2131951988;

    public static final int value2 = 2131951989;

    public static final int value3 = 2131951990;

    public static final int value4 = 2131951991;

    public static final int value5 = 2131951992;

    /**
     * value6 is two above value5, so the string ids are not one contiguous run.
     */
    public static final int value6 = 2131951994;
  }

  public static final class Styles {
    public static final int value1 = 2132017457;
  }
}
