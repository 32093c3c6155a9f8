/*
 * Runnable that clears its pending flag when run. Every branch of the switch on type makes the
 * same assignment, so the outcome does not depend on type.
 */
package unnamed;

import android.widget.FrameLayout;

public final class ResetFlagRunnable implements Runnable {
   public final int type;
   public final FrameLayout layout;
   public boolean pending;

   public ResetFlagRunnable(FrameLayout layout, int type) {
      this.type = type;
      this.layout = layout;
   }

   @Override
   public final void run() {
      // Whatever the type, pending ends up false.
      switch (this.type) {
         case 0:
            this.pending = false;
            break;
         case 1:
            this.pending = false;
            break;
         default:
            this.pending = false;
            break;
      }

   }
}
