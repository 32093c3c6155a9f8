/*
 * Pairs an array of files with a count and stores both as given.
 */
package unnamed;

import java.io.File;

public final class FileSnapshot {
   public final File[] files;
   public final int count;

   public FileSnapshot(File[] files, int count) {
      this.files = files;
      this.count = count;
   }
}
