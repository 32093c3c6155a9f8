/*
 * Builds one line of text showing an ad unit's id and its price.
 */
package unnamed;

import io.bidmachine.protobuf.Waterfall;

public abstract class AdUnitDescriptions {

    public static String describe(Waterfall.Configuration.AdUnit adUnit) {
        return "adUnitId - " + adUnit.getAdUnitId() + ", price - " + adUnit.getPrice();
    }

}
