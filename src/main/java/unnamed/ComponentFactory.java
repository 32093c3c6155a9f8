/*
 * Produces a new value on each get() call, chosen by the fixed type code given at construction.
 * Codes 0 to 2 return a random 12-byte token drawn from one of three shared random sources. Codes
 * 3 to 5 build fresh player components. Codes 6 and 7 resolve media classes by reflection,
 * reporting any failure and returning null. Any other code throws IllegalStateException, so
 * callers must pass a value from 0 to 7.
 */
package unnamed;

import android.util.Base64;

import java.lang.reflect.Method;

public final class ComponentFactory
    implements ValueSource
{
    /**
     * Selects the branch taken in get() and stays fixed for the life of the object.
     */
    public final int type;

    public ComponentFactory(int type)
    {
        this.type = type;
    }

    @Override
    public final Object get()
    {
        switch (type)
        {
            case 0:
                // Twelve bytes encode to exactly 16 Base64 characters with no padding, because 12
                // is a multiple of 3. Flag 10 combines Base64.URL_SAFE (8) and NO_WRAP (2), so the
                // token uses '-' and '_' and has no line break.
                byte registryBytes[] = new byte[12];
                SessionRegistry.random.nextBytes(registryBytes);
                return Base64.encodeToString(registryBytes, 10);

            case 1:
                byte trackerBytes[] = new byte[12];
                SessionTracker.random.nextBytes(trackerBytes);
                return Base64.encodeToString(trackerBytes, 10);

            case 2:
                byte managerBytes[] = new byte[12];
                SessionManager.random.nextBytes(managerBytes);
                return Base64.encodeToString(managerBytes, 10);

            case 3:
                return new DefaultPlayerComponent();

            case 4:
                return new BufferLoadControl(new BufferAllocator(2), 50000, 50000, 2500, 5000);

            case 5:
                return new Clock();

            case 6:
                // Stays null when the class lookup, construction or build call throws, so callers
                // must handle a null result.
                Object obj = null;
                try {
                    // built via reflection
                    Class<?> factoryBuilderClass = Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object factoryBuilder = factoryBuilderClass.getConstructor().newInstance();
                    Method buildMethod = factoryBuilderClass.getMethod("build");
                    obj = (VideoFrameProcessorFactory) buildMethod.invoke(factoryBuilder);
                } catch (Exception ignored) {
                    Logger2.reportException(ignored);
                }
                return obj;

            case 7:
                Object objNonLite = null;
                try {
                    objNonLite = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception ignored) {
                    Logger2.reportException(ignored);
                }
                return objNonLite;

        }
        throw new IllegalStateException();
    }
}
