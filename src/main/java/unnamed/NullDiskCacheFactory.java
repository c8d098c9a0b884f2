/*
 * A Glide DiskCache that stores nothing: get returns null, so every lookup misses, and put, delete
 * and clear do nothing. The Writer passed to put is never invoked.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class NullDiskCacheFactory implements DiskCache {
    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, DiskCache.Writer writeClearable) {

    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }
}
