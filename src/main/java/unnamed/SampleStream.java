/*
 * Time-span cursor interface with start and end times in microseconds, a boolean next step and a
 * shared VideoSampleCodec constant built with 16.
 */
package unnamed;

public interface SampleStream {
    VideoSampleCodec BUFFER_POOL = new VideoSampleCodec(16);

    long getStartUs();

    long getEndUs();

    boolean next();
}
