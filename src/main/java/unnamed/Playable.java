/*
 * Marker interface that adds no members to PlayableBase but gives it a distinct type.
 */
package unnamed;

public interface Playable extends PlayableBase {
}
