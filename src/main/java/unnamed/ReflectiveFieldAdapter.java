/*
 * Reads JSON into a new object built by the InstanceFactory and sets each bound field by
 * reflection; finish returns that same object unchanged.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class ReflectiveFieldAdapter extends FieldAdapterBase {
    public final InstanceFactory boundField;

    public ReflectiveFieldAdapter(InstanceFactory factory, FieldSet fieldSet) {
        super(fieldSet);
        this.boundField = factory;
    }

    @Override
    public Object createInstance() {
        return this.boundField.construct();
    }

    @Override
    public Object finish(Object obj) {
        return obj;
    }

    @Override
    public void readField(Object obj, JsonReader jsonReader, ReflectiveBoundField reflectiveBoundField) throws IOException, IllegalAccessException {
        Object parsedValue = reflectiveBoundField.secondaryAdapter.read(jsonReader);
        // A null value is skipped when the serialized flag is true, which leaves whatever
        // createInstance set. Otherwise the value, null included, is assigned, unless deserialized
        // is true, in which case JsonIOException is thrown.
        if (parsedValue != null || !reflectiveBoundField.serialized) {
            if (!reflectiveBoundField.deserialized) {
                reflectiveBoundField.field.set(obj, parsedValue);
                return;
            }
            String fieldClass = ReflectionUtil.describe(reflectiveBoundField.field, false);
            throw new JsonIOException("Cannot set value of 'static final' ".concat(fieldClass));
        }
    }
}
