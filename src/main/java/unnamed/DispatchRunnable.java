/*
 * Runs one of two static operations on the held target: action 0 calls h, and any other action
 * calls k.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
   public final int action;
   public final com.applovin.impl.y1 target;

   public DispatchRunnable(com.applovin.impl.y1 target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         com.applovin.impl.y1.h(this.target);
         return;
      default:
         com.applovin.impl.y1.k(this.target);
      }
   }
}
