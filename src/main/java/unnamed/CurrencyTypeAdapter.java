/*
 * Converts Currency values to and from their currency-code strings for Gson. Reading rejects
 * unknown codes by rethrowing as a JsonSyntaxException that names the bad value and the JSON path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        String string2 = reader.nextString();
        try {
            // Currency.getInstance throws IllegalArgumentException for codes it does not
            // recognise.
            return Currency.getInstance(string2);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // The original exception is kept as the cause, and the previous path points at the
            // value just read.
            JsonSyntaxException jsonSyntaxException = new JsonSyntaxException(StringUtil.builderOf("Failed parsing '", string2, "' as Currency; at path ").append(reader.getPreviousPath()).toString(), illegalArgumentException);
            throw jsonSyntaxException;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        String currencyCode = ((Currency) object).getCurrencyCode();
        jsonWriter.value(currencyCode);
    }
}
