/*
 * Runnable that, when run, hands its stored executor to one of two static routines of
 * DeferredBatchExecutor, chosen by an integer code fixed at construction.
 */
package unnamed;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class DeferredBatchRunnable implements Runnable {
   public final int action;
   public final DeferredBatchExecutor executor;

   public DeferredBatchRunnable(DeferredBatchExecutor executor, int action) {
      this.action = action;
      this.executor = executor;
   }

   @Override
   public final void run() {
      int action = this.action;
      DeferredBatchExecutor executor = this.executor;
      // Code 0 runs c; every other value, including negatives, falls through to d.
      switch (action) {
         case 0:
            DeferredBatchExecutor.c(executor);
            break;
         default:
            DeferredBatchExecutor.d(executor);
      }

   }
}
