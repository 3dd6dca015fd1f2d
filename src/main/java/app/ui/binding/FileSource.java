/*
 * Holds a File by handing it to the ValueHolder superclass constructor.
 */
package app.ui.binding;

import java.io.File;

public class FileSource extends ValueHolder<File> {
    public FileSource(File script) {
        super(script);
    }
}
