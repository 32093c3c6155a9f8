/*
 * Maps each upstream item to a CompletableSource and subscribes to it, disposing the previous
 * inner observer so only the latest one runs. inner holds the current inner observer, null, or the
 * DISPOSED sentinel once the operator is disposed or has failed. Errors gather in errors. With
 * delayErrors, an upstream error waits like a completion; otherwise it disposes the inner observer
 * and is emitted at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapCompletableObserver
  implements CompletableObserver, Disposable
{
  public static final DisposedSentinel DISPOSED = new DisposedSentinel(null);

  public volatile boolean done;
  public final CompletableDownstream downstream;
  public final ErrorCollector errors;
  public final AtomicReference inner;
  public final boolean delayErrors;
  public final CompletableMapper mapper;
  public Disposable upstream;

  public SwitchMapCompletableObserver(CompletableDownstream downstream, CompletableMapper mapper, boolean delayErrors) {
    this.downstream = downstream;
    this.mapper = mapper;
    this.delayErrors = delayErrors;
    this.errors = new ErrorCollector();
    this.inner = new AtomicReference();
  }

  @Override
  public final void dispose() {
    this.upstream.dispose();
    AtomicReference inners = this.inner;
    DisposedSentinel disposedSentinel = DISPOSED;
    // getAndSet installs the sentinel atomically, so a concurrent onNext sees DISPOSED and
    // subscribes nothing new. The replaced inner observer is disposed unless it was already the
    // sentinel.
    DisposedSentinel switchMapInnerObserver = (DisposedSentinel)inners.getAndSet(disposedSentinel);
    if (switchMapInnerObserver != null) {
      if (switchMapInnerObserver != disposedSentinel) {
        DisposalUtils.dispose(switchMapInnerObserver);
      }
    }
  }

  @Override
  public final boolean isDisposed() {
    // This also becomes true after a non-delayed error, because onError installs DISPOSED too.
    return this.inner.get() == DISPOSED;
  }

  @Override
  public final void onComplete() {
    this.done = true;
    // Downstream is signalled only while no inner observer is held. On termination, any collected
    // error replaces completion.
    if (this.inner.get() == null) {
      Throwable error = ErrorUtils.terminate(this.errors);
      if (error == null) {
        this.downstream.onComplete();
      } else {
        this.downstream.onError(error);
      }
    }
  }

  @Override
  public final void onError(Throwable th) {
    // An error that addThrowable rejects goes to CloseableUtils.reportError instead of downstream.
    if (ErrorUtils.addThrowable(this.errors, th)) {
      if (this.delayErrors) {
        this.onComplete();
      } else {
        AtomicReference inners = this.inner;
        DisposedSentinel disposedSentinel = DISPOSED;
        DisposedSentinel switchMapInnerObserver = (DisposedSentinel)inners.getAndSet(disposedSentinel);
        if (switchMapInnerObserver != null) {
          if (switchMapInnerObserver != disposedSentinel) {
            DisposalUtils.dispose(switchMapInnerObserver);
          }
        }

        Throwable terminated = ErrorUtils.terminate(this.errors);
        // If terminate returns the TERMINATED marker, downstream is not called.
        if (terminated != ErrorUtils.TERMINATED) {
          this.downstream.onError(terminated);
        }
      }
    }
    else {
      CloseableUtils.reportError(th);
    }
  }

  @Override
  public final void onNext(Object next) {
    CompletableSource source;
    try {
      Object mapped = this.mapper.apply(next);
      // A null mapping result throws here, so it takes the same path as a mapper failure: upstream
      // is disposed and the error goes to onError.
      NullChecks.requireNonNull(mapped, "The mapper returned a null CompletableSource");
      source = (CompletableSource)mapped;
    }
    catch (Throwable th) {
      // Fatal throwables are rethrown here instead of being routed to onError.
      Coroutines.throwIfFatal(th);
      this.upstream.dispose();
      this.onError(th);
      return;
    }

    // Each item gets its own inner observer, so an older inner observer can be told apart and
    // replaced.
    DisposedSentinel observer = new DisposedSentinel(this);

    while (true) {
        AtomicReference inners = this.inner;
        DisposedSentinel inner = (DisposedSentinel) inners.get();
        // Once disposed, the item is dropped and no source is subscribed.
        if (inner == DISPOSED) {
            return;
        }
        do {
          // The compareAndSet swaps in the new observer only if inner is unchanged. On success,
          // the previous observer is disposed before the new source is subscribed. On failure, the
          // loop re-reads the value and tries again.
          if (inners.compareAndSet(inner, observer)) {
            if (inner != null) {
              DisposalUtils.dispose(inner);
            }
            ((BaseCompletable)source).subscribe(observer);
            return;
          }

        } while (inners.get() == inner);

    }
  }

  @Override
  public final void onSubscribe(Disposable upstream) {
    // Only the first valid upstream is accepted. Downstream then receives this observer as its
    // Disposable.
    if (DisposalUtils.validate(this.upstream, upstream)) {
      this.upstream = upstream;
      this.downstream.onSubscribe(this);
    }
  }

}
