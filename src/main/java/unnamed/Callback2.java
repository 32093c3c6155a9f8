/*
 * A callback interface that receives loaded media chunks and, separately, the track formats chosen
 * for a track group.
 */
package unnamed;

public interface Callback2 {

    void onChunk(MediaChunk chunk);

    void onTrackFormat(TrackGroupSet group, FormatInfo format, SelectionResult result);
}
