/*
 * A fixed list of three keys, built once when the class loads.
 */
package unnamed;

public abstract class SupportedKeys {
    public static final ArrayBackedList SUPPORTED_KEYS;

    static {
        SUPPORTED_KEYS = ChunkFormat.of(ads_mobile_sdk.zk2.r, ads_mobile_sdk.zk2.n, ads_mobile_sdk.zk2.p);
    }
}
