/*
 * Adds nothing to iu0; its constructor only passes the ku0 input buffer to the superclass.
 */
package unnamed;

public final class SdkSignalBuilder extends ads_mobile_sdk.iu0 {
    public SdkSignalBuilder(ads_mobile_sdk.ku0 inputBuffer) {
        super(inputBuffer);
    }
}
