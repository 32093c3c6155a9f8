/*
 * Immutable lookup key made of a package name, a string key and a width and height; two keys match
 * only when all four fields match.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final String packageName;
    public final String key;
    public final int width;
    public final int height;

    public CacheKey(String packageName, String key, int width, int height) {
        this.packageName = packageName;
        this.key = key;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // The int fields are compared first as the cheap test. hashCode hashes the same four
        // fields, so keys that are equal here land in the same hash bucket.
        return width == other.width
               && height == other.height
               && MiscUtils.equal(packageName, other.packageName)
               && MiscUtils.equal(key, other.key);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{packageName, key, width, height});
    }
}
