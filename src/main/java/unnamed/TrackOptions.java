/*
 * Immutable settings: an enabled flag, a DetectorAlgorithmConfig policy and a timeout in
 * milliseconds.
 */
package unnamed;

public final class TrackOptions {
	public final long timeoutMs;
	public final boolean enabled;
	public final DetectorAlgorithmConfig policy;

	public TrackOptions(boolean enabled, DetectorAlgorithmConfig policy, long timeoutMs) {
		super();
		this.enabled = enabled;
		this.policy = policy;
		this.timeoutMs = timeoutMs;
	}
}
