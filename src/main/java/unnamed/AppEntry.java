/*
 * Passes its config to the base class, keeps it, and on creation builds, stores in initializer and
 * starts a ComponentInitializer.
 */
package unnamed;

public class AppEntry extends BaseApplication {
    public final AppConfig mConfig;

    public AppEntry(AppConfig dynamicConfig) {
        super(dynamicConfig);
        mConfig = dynamicConfig;
    }

    @Override
    public void onCreate() {
        (initializer = new ComponentInitializer(this, mConfig)).onCreate();
    }
}
