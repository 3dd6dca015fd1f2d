/*
 * Interface that turns an Observable of T into one T value.
 */
package app.ui.binding;

import io.reactivex.Observable;

public interface Resolver<T> {
    T resolve(Observable<T> source);
}
