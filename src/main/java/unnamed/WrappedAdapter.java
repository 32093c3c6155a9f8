/*
 * A subclass of iu0 that only passes its adapter to the parent constructor.
 */
package unnamed;

public final class WrappedAdapter extends ads_mobile_sdk.iu0 {
  public WrappedAdapter(ads_mobile_sdk.ku0 adapter) {
    super(adapter);
  }
}
