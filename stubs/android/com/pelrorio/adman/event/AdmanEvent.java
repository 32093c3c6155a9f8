/* Stand-in for the Adman audio-ad SDK: the ad manager's life-cycle event. */
package com.pelrorio.adman.event;

public class AdmanEvent {
    public static final EventType<Listener> TYPE = new EventType<>();

    public enum Type {
        PREPARE, READY, NONE, FAILED, STARTED, ALMOST_COMPLETE, COMPLETED, SKIPPED
    }

    private final Type type;

    public AdmanEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public interface Listener {
        void onAdmanEvent(AdmanEvent event);
    }
}
