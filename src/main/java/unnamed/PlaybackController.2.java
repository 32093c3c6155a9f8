/*
 * Declares prepare and play steps plus prepared and ended state checks.
 */
package unnamed;

public interface PlaybackController extends wr1 {
  boolean isEnded();

  boolean isPrepared();

  void play(mu5 exoPlayer, nu5 player, long canonicalDurationMicros);

  void prepare();
}
