/*
 * Collects Disposable items and disposes them all together; after that, any item added is disposed
 * at once. The volatile disposed flag is checked before the lock and again inside it, so calls
 * made after disposal skip synchronization. The list is created lazily and dropped on dispose.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable2 implements Disposable, DisposableGroup {
   public LinkedList disposables;
   public volatile boolean disposed;

   @Override
   public final boolean add(Disposable disposable) {
      // Once disposed, the item is disposed on the spot and false is returned, so a late item is
      // never kept.
      if (!this.disposed) {
         synchronized(this) {
            if (!this.disposed) {
               LinkedList disposables = this.disposables;
               LinkedList target = disposables;
               if (disposables == null) {
                  target = new LinkedList();
                  this.disposables = target;
               }

               target.add(disposable);
               return true;
            }
         }
      }

      disposable.dispose();
      return false;
   }

   @Override
   public final boolean removeAndDispose(Disposable disposable) {
      // Disposes the item only when remove actually found it; remove alone never disposes.
      if (this.remove(disposable)) {
         disposable.dispose();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean remove(Disposable disposable) {
      if (this.disposed) {
         return false;
      } else {
         synchronized(this) {
            if (this.disposed) {
               return false;
            } else {
               LinkedList disposables = this.disposables;
               return disposables != null && disposables.remove(disposable) ? true : false;
            }
         }
      }
   }

   @Override
   public final void dispose() {
      if (!this.disposed) {
         List pending;
         synchronized(this) {
            if (this.disposed) {
               return;
            }

            this.disposed = true;
            // The list is detached under the lock and disposed outside it, so item dispose code
            // runs without holding this monitor, and a second dispose() finds the flag set and
            // returns.
            pending = this.disposables;
            this.disposables = null;
         }

         if (pending != null) {
            ArrayList errors = null;
            // Every item is attempted even when earlier ones throw; a single collected error is
            // rethrown through ThrowableUtils.wrap, and two or more are rethrown as a
            // CompositeException.
            for (Disposable disposable : (List<Disposable>)pending) {
               try {
                  disposable.dispose();
               } catch (Throwable error) {
                  ErrorUtils.throwIfFatal(error);
                  if (errors == null) {
                     errors = new ArrayList();
                  }

                  errors.add(error);
               }
            }

            if (errors != null) {
               if (errors.size() == 1) {
                  throw ThrowableUtils.wrap((Throwable)errors.get(0));
               }

               throw new CompositeException((List)errors);
            }
         }
      }

   }

   @Override
   public final boolean isDisposed() {
      return this.disposed;
   }
}
