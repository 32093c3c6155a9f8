/*
 * Builds one comma-separated list that starts with media3.common; synchronized registration
 * appends a name only the first time the set accepts it.
 */
package unnamed;

import java.util.HashSet;

public abstract class LibraryRegistry {

  public static final HashSet registeredNames = new HashSet<>();
  public static String libraryInfo = "media3.common";

  public static synchronized void registerLibrary(String name) {
    if (registeredNames.add(name)) {
      libraryInfo += ", " + name;
    }
  }
}
