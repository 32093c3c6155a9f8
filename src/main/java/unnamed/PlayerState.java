/*
 * Lists the player's states, from retrieving through playback to stopped or error.
 */
package unnamed;

public enum PlayerState {
  RETRIEVING,
  PREPARING,
  PLAYING,
  PAUSED,
  SEEKING,
  STOPPED,
  ERROR
}
