/*
 * Writes one bound property of an object with Gson's JsonWriter. write reads the value through the
 * getter when one is set, otherwise straight from the field. It then emits the JSON name followed
 * by the value through typeAdapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveBoundField {
    public final Method getter;
    public final ValueAdapter typeAdapter;
    public final ValueAdapter secondaryAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String name;
    public final Field field;
    public final String fieldName;

    public ReflectiveBoundField(String name, Field field, Method getter, ValueAdapter typeAdapter,
                                ValueAdapter secondaryAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.typeAdapter = typeAdapter;
        this.secondaryAdapter = secondaryAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter writer, Object target) throws IOException, IllegalAccessException {
        Object value;
        if (this.getter != null) {
            try {
                value = this.getter.invoke(target);
            } catch (InvocationTargetException e) {
                String accessor = ReflectionDescriber.describe(this.getter, false);
                throw new JsonIOException(StringConcat.concat("Accessor ", accessor, " threw exception"), e.getCause());
            }
        } else {
            value = this.field.get(target);
        }
        // A value identical to its owning object is skipped entirely, name included, so an object
        // is never written as a member of itself.
        if (value == target) {
            return;
        }
        writer.name(this.name);
        this.typeAdapter.write(writer, value);
    }
}
