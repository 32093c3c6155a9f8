/*
 * Builds several shared selectors, each wrapping a different EngineProvider in an Engine chosen
 * once for the running platform.
 */
package unnamed;

public final class EngineSelector {
    public static final EngineSelector defaultInstance = new EngineSelector(new DefaultProvider(12));
    public static final EngineSelector nativeInstance = new EngineSelector(new NativeProvider());
    public static final EngineSelector wrapperInstance = new EngineSelector(new WrapperProvider(12));
    public static final EngineSelector compatInstance = new EngineSelector(new CompatProvider(12));
    public static final EngineSelector fallbackInstance;
    public static final EngineSelector lenientInstance;
    public final Engine engine;

    static {
        // Static initializers run in source order, so the four field initializers above build
        // their selectors before this block builds the last two.
        new EngineSelector(new PlainProvider());
        fallbackInstance = new EngineSelector(new FallbackProvider(12));
        lenientInstance = new EngineSelector(new LenientProvider(12));
    }

    public EngineSelector(final EngineProvider provider) {
        // There are three cases. PlatformInfo.isAvailable() gives ProviderEngine mode 1. Otherwise
        // a java.vendor property equal to "The Android Project" gives mode 0. Anything else, an
        // unset property included, gives IndexedEngine.
        if (PlatformInfo.isAvailable()) {
            engine = new ProviderEngine(provider, 1);
        }
        else {
            final boolean equals = "The Android Project".equals(System.getProperty("java.vendor"));
            if (equals) {
                engine = new ProviderEngine(provider, 0);
            }
            else {
                engine = new IndexedEngine(provider, 17);
            }
        }
    }
}
