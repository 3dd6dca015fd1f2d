/*
 * Combines an iterable of single-value sources into one result. The sources are first copied into
 * an array; each is then subscribed, and their values reach the zipper together as an Object[].
 * With no sources the observer gets a NoSuchElementException. With one source the coordinator is
 * skipped and the value passes through ZipValueMapper. With two or more, a
 * SingleZip.ZipCoordinator collects the values through one observer per index.
 */
package app.ui.binding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings({"rawtypes"})
public final class SingleZipArray<T, R> extends Single<R> {
    public final Function<? super Object[], ? extends R> zipper;
    public final Iterable<? extends SingleSource<? extends T>> sources;

    public SingleZipArray(Iterable<? extends SingleSource<? extends T>> sources, Function<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        int count = 0;
        // The array starts at 8 slots and grows by a quarter each time it fills: 8, then 10, 12,
        // 15.
        SingleSource[] sourceArray = new SingleSource[8];
        try {
            for (SingleSource source : sources) {
                // A null source ends with an error before any source has been subscribed.
                if (source == null) {
                    EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                    return;
                }
                if (count == sourceArray.length) {
                    sourceArray = Arrays.copyOf(sourceArray, count + (count >> 2));
                }
                int currentCount = count++;
                sourceArray[currentCount] = source;
            }
        } catch (Throwable error) {
            // An exception from iterating the sources goes to RxPlugins.onError and to the
            // observer.
            RxPlugins.onError(error);
            EmptyDisposable.error(error, observer);
            return;
        }
        if (count == 0) {
            EmptyDisposable.error(new NoSuchElementException(), observer);
            return;
        }
        if (count == 1) {
            sourceArray[0].subscribe(new SingleMap.MapObserver<>(observer, new ZipValueMapper()));
            return;
        }
        SingleZip.ZipCoordinator<T, R> coordinator = new SingleZip.ZipCoordinator<>(observer, count, zipper);
        // The observer is handed the coordinator before any source is subscribed, so it can
        // dispose early, and the loop then stops subscribing.
        observer.onSubscribe(coordinator);
        for (int index = 0; index < count; index++) {
            if (coordinator.isDisposed()) {
                return;
            }
            sourceArray[index].subscribe(coordinator.observers[index]);
        }
    }

    public final class ZipValueMapper implements Function<T, R> {
        @Override
        public R apply(T value) throws Exception {
            // The single value is wrapped in a one-element array, so the zipper gets the same
            // shape as in the multi-source case; a null result is rejected.
            return RxObjects.requireNonNull(SingleZipArray.this.zipper.apply(new Object[]{value}), "The zipper returned a null value");
        }
    }
}
