/*
 * Declares a cache-parameter lookup for a key that takes a Continuation2.
 */
package unnamed;

public interface CacheParamsProvider {
    Object getCacheParams(Object key, Continuation2 continuation);
}
