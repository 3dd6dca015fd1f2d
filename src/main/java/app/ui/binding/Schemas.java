/*
 * Builds a Schema by wrapping the int array that the given payload returns from getValues.
 */
package app.ui.binding;

/** Schemas derived from values ({@link DataCodec} without an explicit schema). */
public final class Schemas {
  private Schemas() {
  }

  public static Schema<Payload> of(Payload payload) {
    return new Schema<>(payload.getValues());
  }
}
