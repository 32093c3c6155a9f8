/*
 * Callback for an HttpCall that reports either an IOException failure or an HttpResponse.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(HttpCall call, IOException ex);

    void onResponse(HttpCall call, HttpResponse response);
}
