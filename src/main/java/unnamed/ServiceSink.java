/*
 * Marker interface adding nothing to BaseContract.
 */
package unnamed;

public interface ServiceSink extends BaseContract {
}
