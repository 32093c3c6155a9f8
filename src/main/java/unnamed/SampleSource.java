/*
 * Interface for reporting channel and sample counts and reading successive sample sizes.
 */
package unnamed;

public interface SampleSource {

    int getChannelCount();

    int getSampleCount();

    int readNextSampleSize();
}
