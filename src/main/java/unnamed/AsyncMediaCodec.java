/*
 * Wraps a MediaCodec with a handler thread, a condition variable and a slot for an error raised
 * off the caller's thread. flushAndWait posts message 3 to the handler and blocks until that
 * thread reopens the condition. maybeThrowError rethrows any stored error on the calling thread. A
 * static pool recycles PooledBuffer objects across all instances.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodec {
   public static final ArrayDeque bufferPool = new ArrayDeque<>();
   public static final Object bufferPoolLock = new Object();
   public final ConditionVariable condition;
   public final MediaCodec codec;
   public MessageHandler handler;
   public final HandlerThread handlerThread;
   public final AtomicReference pendingError;
   public boolean started;

   public AsyncMediaCodec(MediaCodec codec, HandlerThread handlerThread) {
      super();
      ConditionVariable condition = new ConditionVariable(0);
      this.codec = codec;
      this.handlerThread = handlerThread;
      this.condition = condition;
      this.pendingError = new AtomicReference<>();
   }

   /**
    * Returns a pooled buffer when one is available and a new one otherwise; the pool's own monitor
    * guards both paths.
    */
   public static PooledBuffer obtainBuffer() {
      ArrayDeque pool = bufferPool;
      synchronized (pool) {
         PooledBuffer buffer = pool.isEmpty()
            ? new PooledBuffer()
            : (PooledBuffer) pool.removeFirst();
         return buffer;
      }
   }

   public final void flushAndWait() {
      // Until started is true this returns at once without touching handler.
      if (this.started) {
         try {
            Handler handler = this.handler;
            // Dropping every queued callback and message first keeps stale work from running ahead
            // of the flush message.
            handler.removeCallbacksAndMessages(null);
            ConditionVariable condition = this.condition;
            synchronized (condition) {
               // The condition is closed before message 3 is sent, so the wait below cannot pass
               // on an earlier open state.
               condition.isOpen = false;
            }
            handler = this.handler;
            handler.obtainMessage(3).sendToTarget();
            // Blocks until the handler thread reopens the condition.
            synchronized (condition) {
               while (!condition.isOpen) {
                  condition.wait();
               }
            }
         } catch (InterruptedException e) {
            // Restores the interrupt flag before logging, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            Logger2.logError(e);
         }
      }
   }

   public final void maybeThrowError() {
      // getAndSet clears the slot, so a stored error is thrown at most once.
      RuntimeException error = (RuntimeException) this.pendingError.getAndSet(null);
      if (error != null) {
         throw error;
      }
   }
}
