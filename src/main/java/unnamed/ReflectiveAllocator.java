/*
 * Creates instances by invoking a stored reflective method on a stored receiver, with the
 * requested class as the only argument. ClassChecks must first confirm that the class can be
 * instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public final Method method;
    public final Object instance;

    public ReflectiveAllocator(Object instance, Method method) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final Object allocate(Class arg) throws IllegalAccessException, InvocationTargetException {
        String v = ClassChecks.checkInstantiable(arg);
        // A null message means the check passed; any other value is the reason quoted in the
        // failure.
        if (v == null) {
            Object receiver = this.instance;
            Object[] args = new Object[]{arg};
            return this.method.invoke(receiver, args);
        }
        ErrorSupport.fail("UnsafeAllocator is used for non-instantiable type: " + v);
        return null;
    }
}
