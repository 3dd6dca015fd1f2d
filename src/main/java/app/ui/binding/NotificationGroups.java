/*
 * Creates an Android NotificationChannelGroup from an id and a display name.
 */
package app.ui.binding;

import android.app.NotificationChannelGroup;

public final class NotificationGroups {
  public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
    return new NotificationChannelGroup(id, name);
  }
}
