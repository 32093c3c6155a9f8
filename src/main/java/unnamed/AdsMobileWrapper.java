/*
 * Concrete subclass that only passes its source to the superclass constructor.
 */
package unnamed;

public final class AdsMobileWrapper extends ads_mobile_sdk.iu0 {
    public AdsMobileWrapper(ads_mobile_sdk.ku0 source) {
        super(source);
    }
}
