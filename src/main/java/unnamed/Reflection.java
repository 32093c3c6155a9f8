/*
 * Picks the reflection provider once, at class load. It uses the full Kotlin reflection
 * implementation if that class loads by name and casts, and a plain ReflectionProvider otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class Reflection {
    public static final ReflectionProvider FACTORY;

    static {
        ReflectionProvider factory = null;
        try {
            factory = (ReflectionProvider) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
        }
        FACTORY = factory != null ? factory : new ReflectionProvider();
    }

    /**
     * Returns a new ArgType on each call, whichever provider was chosen.
     */
    public static ArgType createKotlinClass(Class cls) {
        FACTORY.getClass();
        return new ArgType(cls);
    }

    public static TypeRef createKotlinType(Class cls) {
        ArgType classifier = createKotlinClass(cls);
        List arguments = Collections.EMPTY_LIST;
        FACTORY.getClass();
        // The resulting type carries an empty argument list.
        return new TypeRef(classifier, Objects.requireNonNull(arguments), 0);
    }
}
