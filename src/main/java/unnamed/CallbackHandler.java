/*
 * Callback needing only onIndexChanged; both default methods ignore their arguments and return
 * EmptyMarker.INSTANCE.
 */
package unnamed;

public interface CallbackHandler {
	default EmptyMarker defaultSuspend(ContinuationImpl continuation) {
		return EmptyMarker.INSTANCE;
	}

	default Object createDefault(boolean response, ads_mobile_sdk.tg0 iid) {
		return EmptyMarker.INSTANCE;
	}

	void onIndexChanged(int event);

}
