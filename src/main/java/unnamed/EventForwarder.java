/*
 * Forwards measurement events, but only those whose name is in the filter's tracked set. For each
 * one it builds a new Bundle holding the name, translated by zzjy.zza when that returns non-null,
 * under the key "events" and passes it to the filter's receiver. Events with untracked names are
 * dropped without any call.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjy;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventFilter target;

    public EventForwarder(EventFilter target) {
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        String mappedName;
        EventFilter target = this.target;
        if (target.trackedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();
            EventNameMapping mapping = AnalyticsEventNames.MAPPING;
            mappedName = zzjy.zza(name);
            // Falls back to the original event name when no mapping exists.
            bundle2.putString("events", mappedName != null ? mappedName : name);
            target.receiver.deliver(bundle2);
        }
    }
}
