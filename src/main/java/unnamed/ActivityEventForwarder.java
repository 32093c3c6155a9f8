/*
 * Forwards activity lifecycle events to one of two methods on a shared delegate, so one class can
 * act as two different listeners.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;

public final class ActivityEventForwarder implements ActivityLifecycleListener {
	public final io.appmetrica.analytics.impl.wl delegate;
	public final int selector;

	public ActivityEventForwarder(io.appmetrica.analytics.impl.wl delegate, int selector) {
		this.selector = selector;
		this.delegate = delegate;
	}

	@Override
	public final void onEvent(Activity activity, ActivityEvent event) {
		// Selector 0 calls a; every other value, including negatives, calls b.
		switch (this.selector) {
			case 0 -> this.delegate.a(activity, event);
			default -> this.delegate.b(activity, event);
		}
	}
}
