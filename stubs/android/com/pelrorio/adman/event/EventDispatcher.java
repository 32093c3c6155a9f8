/* Stand-in for the Adman audio-ad SDK: hands the manager's events to its listeners. */
package com.pelrorio.adman.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    private final List<AdmanEvent.Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EventType<AdmanEvent.Listener> type, AdmanEvent.Listener listener) {
        listeners.add(listener);
    }

    public void dispatch(AdmanEvent event) {
        for (AdmanEvent.Listener listener : listeners) {
            listener.onAdmanEvent(event);
        }
    }
}
