/*
 * Supplies data of type T as an RxJava Observable stream.
 */
package app.ui.binding;

import io.reactivex.Observable;

public interface Provider<T> {
    Observable<T> getData();
}
