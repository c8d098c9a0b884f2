package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DiskCacheStrategy {

  /**
   * This strategy does not cache any data or resource to the disk.
   */
  public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean decodeCachedResource() {
      return false;
    }

    @Override
    public boolean decodeCachedData() {
      return false;
    }
  };

  /**
   * This strategy caches only data that did not come from a disk or memory cache,
   * and no resources.
   */
  public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean decodeCachedResource() {
      return false;
    }

    @Override
    public boolean decodeCachedData() {
      return true;
    }
  };


  /**
   * Caches remote data, and transformed resources that came from local data or from
   * the data disk cache under an alternate key.
   */
  public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
              || dataSource == DataSource.LOCAL)
          && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean decodeCachedResource() {
      return true;
    }

    @Override
    public boolean decodeCachedData() {
      return true;
    }
  };

  /**
   * Whether the strategy should result in any data being written to disk cache.
   *
   * @param dataSource The {@link DataSource} the data was loaded from.
   */
  public abstract boolean isDataCacheable(DataSource dataSource);

  /**
   * Whether or not the current strategy should result in any resources being written to disk cache.
   *
   * @param isFromAlternateCacheKey True if the resource was loaded under an alternate cache key.
   * @param dataSource The data source for the resource.
   * @param encodeStrategy The encode strategy for the resource.
   */
  public abstract boolean isResourceCacheable(
      boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);

  /**
   * Returns {@code true} if this strategy allows for decoding directly from resource cache data.
   */
  public abstract boolean decodeCachedResource();

  /**
   * Returns {@code true} if this strategy allows for decoding directly from original cached data.
   */
  public abstract boolean decodeCachedData();
}
