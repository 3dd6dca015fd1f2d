/*
 * Abstract, serializable view of one storage location: subclasses report total, free and used byte
 * counts and the root directory. INVALID_ID and EMPTY are shared constants, and EMPTY is an Empty
 * instance, not a StorageStats.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import java.io.File;
import java.io.Serializable;

public abstract class StorageStats implements Serializable {

  public static final long INVALID_ID = -1;

  @NonNull
  public static final StorageStats.Empty EMPTY = new StorageStats.Empty();

  public static final long serialVersionUID = -8657286725869987172L;

  public static final class Empty {
    public Empty() {
    }

  }

  public abstract long getTotalBytes();

  public abstract long getFreeBytes();

  /**
   * Returns the amount of storage in use.
   *
   * @return  The storage in use [bytes]
   */
  public abstract long getUsedBytes();

  /**
   * Returns the root storage directory.
   *
   * @return  A {@link File}
   */
  @NonNull
  public abstract File getDirectory();
}
