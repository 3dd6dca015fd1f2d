/*
 * Reads one Number from an InputBuffer and lets I/O failures propagate.
 */
package app.ui.binding;

import java.io.IOException;

public interface NumberDecoder {

    Number decode(InputBuffer is) throws IOException;
}
