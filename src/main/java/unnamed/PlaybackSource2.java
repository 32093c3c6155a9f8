/*
 * A playback source whose getDurationMs() defaults to the duration of the timeline from
 * getTimeline().
 */
package unnamed;

public interface PlaybackSource2 extends PlaybackComponent {
   default long getDurationMs() {
      return this.getTimeline().durationMs();
   }

   void prepare(long start, long end, long offset, float speed, ComponentBase component, int flags);

   PlaybackTimeline getTimeline();
}
