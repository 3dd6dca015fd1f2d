package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Loads data of type {@code T} and reports the result to a callback.
 * @param <T> The type of the loaded data.
 */
public interface Fetcher<T> {

    /**
     * One of these methods reports each load. Successful data may still be null.
     */
    interface FetchCallback<T> {

        /**
         * Called with the loaded data.
         */
        void onDataReady(@Nullable T data);

        /**
         * Called when loading the data fails.
         */
        void onLoadFailed(@NonNull Exception e);
    }

    /**
     * Loads the data with the given priority and reports it to the callback.
     */
    void loadData(@NonNull Priority priority, @NonNull FetchCallback<? super T> callback);

    void cleanup();

    void cancel();

    /**
     * The class of the data passed to onDataReady.
     */
    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();
}
