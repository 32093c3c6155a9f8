/*
 * Serializes a value with the Gson adapter for its actual class when that class differs from the
 * declared type, while reading always uses the declared delegate. When writing, a non-reflective
 * declared adapter wins over reflective handling of a subclass.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts values whose runtime type may differ from their declaration type,
 * delegating to the adapter for the runtime type.
 */
public final class RuntimeTypeAdapter extends TypeAdapter {
    public final Gson gson;
    public final TypeAdapter delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override public void write(JsonWriter out, Object value) throws IOException {
        // Example: a declared type Animal with a Dog value gives Dog. A null value or a
        // parameterized declared type keeps the declared type.
        Type type = determineRuntimeTypeIfSubclass(declaredType, value);
        TypeAdapter chosen = delegate;
        if (type != declaredType) {
            TypeAdapter runtimeAdapter = gson.getAdapter(TypeToken.get(type));
            // A reflective runtime adapter is only used when the declared adapter
            // is reflective as well.
            if (!(runtimeAdapter instanceof ReflectiveAdapter)) {
                chosen = runtimeAdapter;
            } else {
                TypeAdapter unwrapped = chosen;
                // Walks the delegate chain to its innermost adapter, stopping if an adapter
                // returns itself, which would otherwise loop forever.
                while (unwrapped instanceof DelegatingAdapter) {
                    TypeAdapter next = ((DelegatingAdapter) unwrapped).getDelegate();
                    if (next == unwrapped) {
                        break;
                    }
                    unwrapped = next;
                }
                // When the innermost declared adapter is not reflective, the declared delegate
                // stays chosen.
                if (unwrapped instanceof ReflectiveAdapter) {
                    chosen = runtimeAdapter;
                }
            }
        }
        chosen.write(out, value);
    }

    private static Type determineRuntimeTypeIfSubclass(Type type, Object value) {
        if (value != null
                && (type instanceof Class
                    || type instanceof TypeVariable)) {
            type = value.getClass();
        }
        return type;
    }
}
