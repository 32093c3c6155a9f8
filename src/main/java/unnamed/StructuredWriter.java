/*
 * Chaining writer interface. Each write returns a StructuredWriter so calls can be strung
 * together, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StructuredWriter {
    StructuredWriter writeBoolean(boolean value) throws IOException;

    StructuredWriter add(String value) throws IOException;
}
