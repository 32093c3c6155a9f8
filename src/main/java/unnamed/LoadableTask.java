/*
 * Runs a blocking load that may throw IOException and can be stopped through cancelLoad.
 */
package unnamed;

import java.io.IOException;

public interface LoadableTask {
    void cancelLoad();

    void load() throws IOException;
}
