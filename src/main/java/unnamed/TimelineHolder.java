/*
 * Pairs a fixed payload with a reassignable Timeline and returns both through TimelineProvider.
 */
package unnamed;

public final class TimelineHolder implements TimelineProvider {

    public final Object payload;
    public Timeline timeline;

    public TimelineHolder(Object payload, Timeline timeline) {
        this.payload = payload;
        this.timeline = timeline;
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }
}
