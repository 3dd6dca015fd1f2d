/*
 * Immutable width and height pair whose equality and hash depend only on the two ints, so it
 * matches any Size2 with the same values.
 */
package app.ui.binding;

/**
 * The value class AutoValue generates for {@link SizeHolder.Size2}: a width and a height, equal
 * when both are.
 */
final class Size2Impl extends SizeHolder.Size2 {

  private final int width;
  private final int height;

  Size2Impl(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return "Size2{width=" + width + ", height=" + height + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SizeHolder.Size2) {
      SizeHolder.Size2 that = (SizeHolder.Size2) o;
      return width == that.getWidth() && height == that.getHeight();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines width, then height, by XOR with 1000003 and one multiplication. Swapped dimensions
    // usually hash differently, and int overflow simply wraps.
    return (1000003 ^ width) * 1000003 ^ height;
  }
}
