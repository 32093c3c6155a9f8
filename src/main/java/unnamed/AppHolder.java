/*
 * Holds one fixed reference to the application instance so it can be passed around.
 */
package unnamed;

import com.evroren.recradio.App;

public final class AppHolder {
    public final App app;

    public AppHolder(App application) {
        this.app = application;
    }
}
