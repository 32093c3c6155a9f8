/*
 * Immutable value holding creation time, modification time and timescale as longs, compared field
 * by field and printed as a labelled string.
 */
package unnamed;

public final class Mp4Timestamp implements MetadataEntry {
  public final long creationTime;
  public final long modificationTime;
  public final long timescale;

  public Mp4Timestamp(long creationTimestampSeconds, long modificationTimestampSeconds, long timescale) {
    this.creationTime = creationTimestampSeconds;
    this.modificationTime = modificationTimestampSeconds;
    this.timescale = timescale;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Mp4Timestamp)) return false;
    Mp4Timestamp other = (Mp4Timestamp) obj;
    return creationTime == other.creationTime
        && modificationTime == other.modificationTime
        && timescale == other.timescale;
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in each field with multiplier 31, covering the same three fields that
    // equals compares, so equal timestamps hash equally.
    int result = 17;
    result = 31 * result + CoroutineWait.hashLong(creationTime);
    result = 31 * result + CoroutineWait.hashLong(modificationTime);
    result = 31 * result + CoroutineWait.hashLong(timescale);
    return result;
  }

  @Override
  public String toString() {
    return "Mp4Timestamp: creation time=" + creationTime
        + ", modification time=" + modificationTime
        + ", timescale=" + timescale;
  }
}
