/*
 * Glide cache key built from a source key and a signature. Both parts feed the disk-cache digest,
 * and equality and hashing use both, so two keys match only when each part matches.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The source key goes in before the signature, so swapping the two would produce a
        // different digest.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) object;
            return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the multiplier 31, consistent with equals: equal parts give
        // equal hashes.
        int result = this.sourceKey.hashCode();
        result = 31 * result + this.signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DataCacheKey{").append("sourceKey=").append(this.sourceKey).append(", ").append("signature=").append(this.signature).append('}').toString();
    }
}
