/*
 * Keeps the notices in insertion order and publishes each change on one LiveData: the notice
 * itself when one is shown, its class when one is hidden or cleared. Showing a notice replaces any
 * notice of exactly the same class. PCOnlineNotification is the exception: it can have several
 * entries, and they are removed by instance.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices over the conversation list, one per kind except PC sessions (one per client).
 * Every change is announced through notificationChanges.
 */
public class StatusNotificationViewModel extends ViewModel {
    public final List<StatusNotification> items = new ArrayList<>();
    public final MutableLiveData<Object> changes = new MutableLiveData<>();

    public LiveData<Object> notificationChanges() {
        return changes;
    }

    public List<StatusNotification> getNotificationItems() {
        return new ArrayList<>(items);
    }

    public void showNotification(StatusNotification notification) {
        if (!(notification instanceof PCOnlineNotification)) {
            // Replacement matches the exact class, whereas clearByType also removes subclasses
            // through isInstance.
            items.removeIf(item -> item.getClass() == notification.getClass());
        }
        items.add(notification);
        changes.setValue(notification);
    }

    public void hideNotification(StatusNotification notification) {
        if (!(notification instanceof PCOnlineNotification)) {
            clearByType(notification.getClass());
        } else if (items.remove(notification)) {
            changes.setValue(notification.getClass());
        }
    }

    public void clearByType(Class<? extends StatusNotification> type) {
        // The LiveData fires only when something was actually removed, and setValue must be called
        // on the main thread.
        if (items.removeIf(type::isInstance)) changes.setValue(type);
    }
}
