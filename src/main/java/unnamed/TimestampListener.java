/*
 * Callback receiving an elapsed real-time value together with a ByteReader.
 */
package unnamed;

public interface TimestampListener {
   void onTimestamp(long elapsedRealTimeMs, ByteReader input);
}
