/*
 * Marker type that adds no members to SinkBase.
 */
package unnamed;

public interface SubtitleSink extends SinkBase {
}
