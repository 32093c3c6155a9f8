/*
 * Pairs a track group with a checked copy of a list of track indices, and gives value equality
 * over both. Construction fails when any index is negative or not below the group's length; an
 * empty list is allowed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackGroupSelection
{
    public final MediaTrackGroup trackGroup;
    public final ChunkFormat tracks;

    static
    {
        MediaUtil.keyFor(0);
        MediaUtil.keyFor(1);
    }

    public TrackGroupSelection(
            final MediaTrackGroup group,
            final List tracks)
    {
        // every track index must lie within the group
        if (!tracks.isEmpty() && (((Integer)Collections.min(tracks)).intValue() < 0 || ((Integer)Collections.max(tracks)).intValue() >= group.length))
        {
            // For a group of length 3, indices {0, 2} pass, while {3} or {-1} reach this failure.
            BindingErrors.fail();
            throw null;
        }
        trackGroup = group;
        this.tracks = ChunkFormat.copyOf(tracks);
    }

    @Override
    public final boolean equals(Object target)
    {
        if (this != target)
        {
            if (target == null || TrackGroupSelection.class != target.getClass())
            {
                return false;
            }
            TrackGroupSelection other = (TrackGroupSelection) target;
            if (!trackGroup.equals(other.trackGroup) || !tracks.equals(other.tracks))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return tracks.hashCode() * 31 + trackGroup.hashCode();
    }
}
