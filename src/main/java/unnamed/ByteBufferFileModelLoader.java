/*
 * Lets Glide load a local File as a ByteBuffer. buildLoadData keys the load on the File through
 * ObjectKey and gives Glide a ByteBufferFetcher. Glide calls its loadData, and the buffer or the
 * IOException comes back through the callback.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public boolean handles(@NonNull File model) {
        // Every File is accepted, and a missing or unreadable file fails only later, in loadData.
        return true;
    }

    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height,
                                              @NonNull Options options) {
        // ObjectKey compares by File.equals, so two loads of the same path share one cache key.
        return new LoadData<>(new ObjectKey(model), new ByteBufferFetcher(model));
    }

    public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileModelLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super ByteBuffer> callback) {
            // The file is read on the calling thread. On failure the method returns early, so
            // onDataReady is not called for that load.
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
                return;
            }

            callback.onDataReady(result);
        }

        /**
         * No cleanup required.
         */
        @Override
        public void cleanup() {
            // Nothing to do.
        }

        /**
         * Nothing to interrupt, since loadData has finished by the time it returns.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Reports the data as coming from local storage, which Glide's disk cache strategies
            // consult when choosing whether to cache it.
            return DataSource.LOCAL;
        }
    }
}
