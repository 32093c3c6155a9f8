/*
 * Takes a class name, loads that class and builds it by reflection, passing the held Handler and
 * Scope as constructor arguments. The mode fixed at construction decides the one class accepted:
 * BannerService for 0, TimeoutService otherwise. A name of any other class yields null. Any
 * failure from class loading or construction, checked exceptions included, is rethrown unwrapped.
 */
package unnamed;

import android.os.Handler;

public final class ServiceCreator extends rt3 implements ct2 {

    public final int switching_field;
    public final Handler handler;
    public final Scope dispatcher;

    public ServiceCreator(InstanceFactory instanceFactory, Handler handler, Scope dispatcher, int n) {
        super(1);
        this.switching_field = n;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }

    // Loads the named class and builds it reflectively when it is the expected service type
    @Override
    public final Object invoke(Object className) {
        try {
            // Mode 0 takes the banner path, and every other value takes the timeout path.
            switch (this.switching_field) {
                case 0:
                    String className2 = (String) className;
                    Class<?> clazz = Class.forName(className2);
                    Service service;
                    if (clazz.equals(BannerService.class)) {
                        // Arguments are paired with their declared types, and the listener array
                        // is passed empty.
                        service = (Service) InstanceFactory.createInstance(clazz, new ConstructorArg[]{new ConstructorArg(s86.a(Handler.class), this.handler), new ConstructorArg(s86.a(Scope.class), this.dispatcher), new ConstructorArg(s86.a(Listener[].class), new Listener[0])});
                    } else {
                        clazz.toString();
                        service = null;
                    }
                    return service;
                default:
                    String className3 = (String) className;
                    Class<?> clazz2 = Class.forName(className3);
                    Service service2;
                    if (clazz2.equals(TimeoutService.class)) {
                        // The long and int values are fixed literals here, not read from fields.
                        service2 = (Service) InstanceFactory.createInstance(clazz2, new ConstructorArg[]{new ConstructorArg(s86.a(Long.TYPE), 5000L), new ConstructorArg(s86.a(Handler.class), this.handler), new ConstructorArg(s86.a(Scope.class), this.dispatcher), new ConstructorArg(s86.a(Integer.TYPE), 50)});
                    } else {
                        clazz2.toString();
                        service2 = null;
                    }
                    return service2;
            }
        } catch (Throwable throwable) {
            // A ClassNotFoundException or reflective failure surfaces as the original throwable,
            // not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unchanged without a throws clause, and
        // the return type lets callers write throw.
        throw (T) thrown;
    }

}
