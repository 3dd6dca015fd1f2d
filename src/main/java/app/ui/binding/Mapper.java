/*
 * A serializable single-method interface that turns a Payload into a Result3.
 */
package app.ui.binding;

import java.io.Serializable;

public interface Mapper extends Serializable {
    Result3 map(Payload payload);
}
