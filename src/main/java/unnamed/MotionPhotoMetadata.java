/*
 * Immutable value of five long fields giving the photo's start, size and presentation time and the
 * video's start and size. Equality and hashing use all five fields, so two instances with the same
 * numbers are interchangeable as map keys.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry
{
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(
            final long photoStartPosition,
            final long photoSize,
            final long photoPresentationTimestampUs,
            final long videoStartPosition,
            final long videoSize)
    {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // The same reference is equal at once; otherwise the exact class must match and all five
        // fields must be equal.
        if (this != obj){
            if (obj == null || ((Object)(this)).getClass() != obj.getClass())
            {
                return false;
            }
            MotionPhotoMetadata metadata = (MotionPhotoMetadata) obj;
            if (photoStartPosition != metadata.photoStartPosition || photoSize != metadata.photoSize || photoPresentationTimestampUs != metadata.photoPresentationTimestampUs || videoStartPosition != metadata.videoStartPosition || videoSize != metadata.videoSize)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in declaration order as ((((h1 + 527)·31 + h2)·31 + h3)·31 + h4)·31 +
        // h5, with int overflow wrapping; 527 is 17·31. If every hashLong call gave 0, the result
        // would be 527·31⁴ = 486695567.
        int j = (CoroutineWait.hashLong(photoStartPosition) + 527) * 31;
        int k = (CoroutineWait.hashLong(photoSize) + j) * 31;
        int l = (CoroutineWait.hashLong(photoPresentationTimestampUs) + k) * 31;
        int m = (CoroutineWait.hashLong(videoStartPosition) + l) * 31;
        return CoroutineWait.hashLong(videoSize) + m;
    }

    @Override
    public final String toString()
    {
        // Lists the fields in the same order as the constructor arguments.
        return "Motion photo metadata: photoStartPosition=" + photoStartPosition + ", photoSize=" + photoSize
                + ", photoPresentationTimestampUs=" + photoPresentationTimestampUs + ", videoStartPosition="
                + videoStartPosition + ", videoSize=" + videoSize;
    }
}
