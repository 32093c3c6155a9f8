/*
 * Converts an AtomicBoolean to and from a JSON boolean through Gson's stream API: read wraps the
 * next boolean token in a new AtomicBoolean, and write emits its current value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object atomicBoolean) throws IOException {
        jsonWriter.value(((AtomicBoolean) atomicBoolean).get());
    }
}
