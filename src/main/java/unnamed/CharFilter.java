/*
 * Tests single characters; being Serializable, implementations can be stored inside serialized
 * objects.
 */
package unnamed;

import java.io.Serializable;

public interface CharFilter extends Serializable {
    boolean matchesChar(char c);
}
