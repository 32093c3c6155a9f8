/*
 * Holds a single Android Context in a final field and nothing else.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 {
  public final Context context;

  public ContextHolder2(final Context context) {
    this.context = context;
  }
}
