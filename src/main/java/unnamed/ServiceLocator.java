/*
 * Looks up the instance registered under this class in ServiceRegistry, holding the class's
 * monitor while it does so.
 */
package unnamed;

public abstract class ServiceLocator {
    public static ServiceLocator getInstance() {
        Class<ServiceLocator> cls = ServiceLocator.class;
        synchronized (cls) {
            return (ServiceLocator) ServiceRegistry.getInstance().get(cls);
        }
    }
}
