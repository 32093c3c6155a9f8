/*
 * Runs one of two operations on the held retry object: action 0 calls its instance method c, and
 * any other action passes it to the static c.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
   public final int action;
   public final com.mbridge.msdk.config.component.common.network.retry.c retry;

   public RetryRunnable(com.mbridge.msdk.config.component.common.network.retry.c retry, int action) {
      this.action = action;
      this.retry = retry;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.retry.c();
         return;
      default:
         com.mbridge.msdk.config.component.common.network.retry.c.c(this.retry);
      }
   }
}
