/*
 * Wraps a BidMachineAd so it can be passed wherever an AdWrapper is expected.
 */
package unnamed;

import io.bidmachine.BidMachineAd;

public final class BidMachineAdHolder implements AdWrapper {
    public final BidMachineAd ad;

    public BidMachineAdHolder(final BidMachineAd ad) {
        this.ad = ad;
    }
}
