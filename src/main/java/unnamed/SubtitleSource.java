/*
 * Subtitle track with a single event at time 0 that holds either one cue or none (EMPTY). Cues are
 * returned for any time at or after 0; getNextEventTimeIndex returns 0 only for negative times and
 * -1 otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SubtitleSource implements SubtitleTrack {
	public static final SubtitleSource EMPTY = new SubtitleSource();
	public final List cues;

	public SubtitleSource(SubtitleCue cue) {
		this.cues = Collections.singletonList(cue);
	}

	@Override
	public final List getCues(long timeUs) {
		return timeUs >= 0L ? this.cues : Collections.emptyList();
	}

	@Override
	public final long getEventTime(int index) {
		// Index 0 is the only valid event; any other index fails the argument check.
		Validation.checkArgument(index == 0);
		return 0L;
	}

	@Override
	public final int getEventTimeCount() {
		return 1;
	}

	@Override
	public final int getNextEventTimeIndex(long timeUs) {
		return timeUs < 0L ? 0 : -1;
	}

	public SubtitleSource() {
		this.cues = Collections.emptyList();
	}
}
