/*
 * Adapts java.net.URL models for Glide by wrapping each URL in a GlideUrl and handing the load to
 * a GlideUrl-to-InputStream loader. The factory gets that loader from MultiModelLoaderFactory when
 * it builds this one.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Every URL is accepted; the delegate's handles is not consulted.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height, @NonNull Options options) {
        // Width, height and options pass through unchanged, and the delegate's LoadData, including
        // its cache key, is returned as it is.
        return this.delegate.buildLoadData(new GlideUrl(model), width, height, options);
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
