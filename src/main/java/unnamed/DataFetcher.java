package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
  /**
   * Receives the outcome of {@link #loadData(Priority, DataCallback)}.
   */
  interface DataCallback<T> {
    /**
     * Called with the loaded data.
     *
     * @param data the loaded data, or null.
     */
    void onDataReady(@Nullable T data);

    /**
     * Called when the load fails.
     *
     * @param e the reason the load failed.
     */
    void onLoadFailed(@NonNull Exception e);
  }

  /**
   * Loads the data and reports the result to the callback.
   *
   * @param priority The priority of the load.
   * @param callback The callback that receives the data or the failure.
   */
  void loadData(@NonNull  Priority priority, @NonNull DataCallback<? super T> callback);

  /**
   * Releases any resources used by this fetcher.
   */
  void cleanup();

  /**
   * Attempts to cancel the load.
   */
  void cancel();

  /**
   * Returns the {@link Class} of the data that this fetcher obtains.
   */
  @NonNull
  Class<T> getDataClass();

  /**
   * Returns the {@link DataSource} of the data that this fetcher obtains.
   */
  @NonNull
  DataSource getDataSource();
}
