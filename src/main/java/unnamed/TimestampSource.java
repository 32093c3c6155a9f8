/*
 * Interface extending TimestampBase with a duration getter and a mapping from a long position to a
 * time.
 */
package unnamed;

public interface TimestampSource extends TimestampBase {
   long getDurationUs();

   long getTimeUs(long position);
}
