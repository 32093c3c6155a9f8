/*
 * Keeps only the newest items from upstream, up to capacity, and replays them downstream once
 * upstream completes, followed by completion. The volatile done flag is set only by dispose and is
 * read by the replay loop, so a dispose call during replay stops further delivery. Errors go
 * straight downstream, and items still buffered at that point are never delivered.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BoundedBufferObserver extends ArrayDeque implements Observer, Disposable {
   public Disposable upstream;
   public volatile boolean done;
   public final Observer downstream;
   public final int capacity;

   public BoundedBufferObserver(Observer downstream, int capacity) {
      this.downstream = downstream;
      this.capacity = capacity;
   }

   @Override
   public final void dispose() {
      if(!this.done) {
         this.done = true;
         this.upstream.dispose();
      }
   }

   @Override
   public final boolean isDisposed() {
      return this.done;
   }

   @Override
   public final void onComplete() {
      Observer downstream = this.downstream;

      // The flag is checked before each item, so a dispose call made from inside downstream.onNext
      // ends the replay.
      while(!this.done) {
         Object item = this.poll();
         if(item != null) {
            downstream.onNext(item);
            continue;
         }

         // Completion is sent only if dispose did not happen during the drain.
         if(!this.done) {
            downstream.onComplete();
         }
         break;
      }

   }

   @Override
   public final void onError(Throwable error) {
      this.downstream.onError(error);
   }

   @Override
   public final void onNext(Object item) {
      // When the deque already holds capacity items, the oldest is polled off before the new one
      // is added; with capacity 3 and items 1 to 5, the buffer ends up holding 3, 4, 5.
      if(this.capacity == this.size()) {
         this.poll();
      }

      this.offer(item);
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      if(DisposableHelper.validate(this.upstream, disposable)) {
         this.upstream = disposable;
         this.downstream.onSubscribe(this);
      }

   }
}
