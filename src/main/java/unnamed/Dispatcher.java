/*
 * Schedules asynchronous calls while keeping at most maxRunningCalls running, and defers a task
 * whose hostCallCount has reached maxCallsPerHost. Calls wait in readyCalls. dispatchReadyCalls
 * moves the eligible ones into runningCalls under the lock and then executes them outside it on a
 * pool created on first use. finished decrements the host count and removes the task, and that
 * removal starts another dispatch so waiting calls can take the freed slot.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher {
   public int maxRunningCalls = 64;
   public final int maxCallsPerHost = 5;
   public ExecutorService executorService;
   public final ArrayDeque readyCalls = new ArrayDeque();
   public final ArrayDeque runningCalls = new ArrayDeque();
   public final ArrayDeque syncCalls = new ArrayDeque();

   public final synchronized ExecutorService getExecutorService() {
      ExecutorService executor = this.executorService;
      if (executor == null) {
         // The pool has no core threads, no practical thread limit and a SynchronousQueue, so each
         // execute hands the task to an idle thread or starts a new one, and an idle thread ends
         // after 60 seconds.
         executor = this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(HttpUtil.libraryName + " Dispatcher", false, 2));
      }

      return executor;
   }

   public final void finishCall(ArrayDeque calls, Object call) {
      synchronized(this) {
         if (!calls.remove(call)) {
            // A call missing from the given deque raises AssertionError, and in that case no
            // dispatch follows.
            throw new AssertionError("Call wasn't in-flight!");
         }
      }

      this.dispatchReadyCalls();
   }

   public final void finished(AsyncCallTask task) {
      task.hostCallCount.decrementAndGet();
      this.finishCall(this.runningCalls, task);
   }

   // Moves ready calls to the running set while the limits allow, then executes them.
   public final void dispatchReadyCalls() {
      byte[] empty = HttpUtil.emptyBytes;
      ArrayList executable = new ArrayList();
      synchronized(this) {
         Iterator iterator = this.readyCalls.iterator();
         while (iterator.hasNext()) {
            AsyncCallTask task = (AsyncCallTask)iterator.next();
            // Scanning stops at the running limit. A task whose host count is at its limit is
            // skipped but stays queued, so later tasks with lower counts can still start.
            if (this.runningCalls.size() >= this.maxRunningCalls) {
               break;
            }

            if (task.hostCallCount.get() < this.maxCallsPerHost) {
               iterator.remove();
               task.hostCallCount.incrementAndGet();
               executable.add(task);
               this.runningCalls.add(task);
            }
         }

         synchronized(this) {
            this.runningCalls.size();
            this.syncCalls.size();
         }
      }

      // Tasks are executed after the lock is released. When the executor rejects one, the call
      // records an InterruptedIOException that wraps the rejection, the callback's onFailure runs,
      // and finished frees the slot, which re-enters dispatchReadyCalls.
      int size = executable.size();
      for (int i = 0; i < size; i++) {
         AsyncCallTask task = (AsyncCallTask)executable.get(i);
         Executor executor = this.getExecutorService();
         HttpCall call = task.call;
         Dispatcher dispatcher = call.client.dispatcher;
         byte[] emptyBytes = HttpUtil.emptyBytes;
         try {
            try {
               executor.execute(task);
               continue;
            } catch (RejectedExecutionException e) {
               InterruptedIOException error = new InterruptedIOException("executor rejected");
               error.initCause(e);
               call.recordFailure(error);
               task.callback.onFailure(call, error);
            }
         } catch (Throwable e) {
            call.client.dispatcher.finished(task);
            throw e;
         }

         call.client.dispatcher.finished(task);
      }
   }
}
