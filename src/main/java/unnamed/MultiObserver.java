/*
 * One observer class that plays several reactive roles, chosen by mode. Mode 0 runs an action on
 * completion and an error consumer on error, and mode 1 sends success and error to two consumers.
 * Mode 2 follows completion with another single. Modes 3 and 4 map a success to a single or a
 * completable, and other modes resume a single through an error-mapping function. The class
 * extends AtomicReference, and its own value is the upstream Disposable: it is set on subscribe
 * and swapped for the DISPOSED marker when a terminal event is handled or dispose is called.
 * target and extra change meaning with the mode, so each mode must be constructed with matching
 * types.
 */
package unnamed;

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.utils.ErrorResumeFunction;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class MultiObserver extends AtomicReference implements CompletableDownstream, Disposable, RequestListener, SingleDownstream {
    public final int mode;
    public final Object target;
    public final Object extra;

    public MultiObserver(final int mode, final Object target, final Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(final Object o) {
        // Fallback error consumer. It wraps the throwable in OnErrorNotImplementedException and
        // hands it to the global reporter instead of throwing.
        final Throwable t = (Throwable)o;
        CommonUtils.reportError(new OnErrorNotImplementedException(t));
    }

    @Override
    public final void dispose() {
        final int mode = this.mode;
        // Every mode disposes the held upstream the same way.
        switch (mode) {
            default: {
                DisposableHelper.dispose(this);
                return;
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                DisposableHelper.dispose(this);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        final int mode = this.mode;
        final DisposableHelper disposed = DisposableHelper.DISPOSED;
        // Modes 0 and 1 compare the held value with the DISPOSED marker directly. The other modes
        // ask DisposableHelper about the held disposable.
        switch (mode) {
            default: {
                return DisposableHelper.isDisposed((Disposable)this.get());
            }
            case 0: {
                if (this.get() == disposed) {
                    return true;
                }
                return false;
            }
            case 1: {
                if (this.get() == disposed) {
                    return true;
                }
                return false;
            }
            case 2: {
                return DisposableHelper.isDisposed((Disposable)this.get());
            }
            case 3: {
                return DisposableHelper.isDisposed((Disposable)this.get());
            }
            case 4: {
                return DisposableHelper.isDisposed((Disposable)this.get());
            }
        }
    }

    @Override
    public void onComplete() {
        final int mode = this.mode;
        final Object extra = this.extra;
        final Object target = this.target;
        switch (mode) {
            default: {
                ((CompletableDownstream)target).onComplete();
                return;
            }
            // A failing action is reported, not rethrown, except that throwIfFatal lets fatal
            // errors escape. The reference is then lazily set to DISPOSED so that isDisposed
            // returns true.
            case 0: {
                try {
                    ((Action)extra).run();
                }
                catch (final Throwable t) {
                    ExceptionUtils.throwIfFatal(t);
                    CommonUtils.reportError(t);
                }
                this.lazySet(DisposableHelper.DISPOSED);
                return;
            }
            // Completion starts the follow-up single. It is subscribed with an adapter that holds
            // this observer and the downstream.
            case 2: {
                final SingleSource source = (SingleSource)extra;
                final ObserverAdapter adapter = new ObserverAdapter(21, this, (SingleDownstream)target);
                ((Single)source).subscribe(adapter);
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        final int mode = this.mode;
        final DisposableHelper disposed = DisposableHelper.DISPOSED;
        final Object extra = this.extra;
        final Object target = this.target;
        switch (mode) {
            // The resume function turns the error into a fallback single. If the function throws,
            // the downstream gets a CompositeException of both errors. Example: original error E
            // and function failure F lead to onError with CompositeException(E, F).
            default: {
                final SingleDownstream downstream = (SingleDownstream)target;
                SingleSource source;
                try {
                    final Object apply = ((ErrorResumeFunction)extra).apply(t);
                    NullChecks.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
                    source = (SingleSource)apply;
                }
                catch (final Throwable ex) {
                    ExceptionUtils.throwIfFatal(ex);
                    downstream.onError(new CompositeException(t, ex));
                    return;
                }
                final ObserverAdapter adapter = new ObserverAdapter(21, this, downstream);
                ((Single)source).subscribe(adapter);
                return;
            }
            // Here target is the error consumer. Its failure is reported rather than passed on,
            // and only afterwards is the reference set to DISPOSED.
            case 0: {
                try {
                    ((RequestListener)target).accept(t);
                }
                catch (final Throwable ex) {
                    ExceptionUtils.throwIfFatal(ex);
                    CommonUtils.reportError(ex);
                }
                this.lazySet(disposed);
                return;
            }
            case 1: {
                // Unlike mode 0, the reference is marked DISPOSED before the consumer runs. A
                // consumer failure is reported together with the original error.
                this.lazySet(disposed);
                try {
                    ((RequestListener)extra).accept(t);
                }
                catch (final Throwable ex) {
                    ExceptionUtils.throwIfFatal(ex);
                    CommonUtils.reportError(new CompositeException(t, ex));
                }
                return;
            }
            case 3: {
                ((SingleDownstream)target).onError(t);
                return;
            }
            case 4: {
                ((CompletableDownstream)target).onError(t);
                return;
            }
            case 2: {
                ((SingleDownstream)target).onError(t);
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        final int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            default: {
                // setOnce accepts only the first disposable. The downstream is told about this
                // observer only when that succeeds, so a repeated subscribe does not signal twice.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleDownstream)target).onSubscribe(this);
                }
                return;
            }
            // Modes 0 and 1 have no downstream to notify, so they only store the disposable.
            case 0: {
                DisposableHelper.setOnce(this, disposable);
                return;
            }
            case 1: {
                DisposableHelper.setOnce(this, disposable);
                return;
            }
            case 3: {
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleDownstream)target).onSubscribe(this);
                }
                return;
            }
            case 4: {
                // Mode 4 uses replace because onSuccess subscribes this same observer to the
                // mapped completable. The second onSubscribe must then overwrite the first
                // disposable, and setOnce would reject it.
                DisposableHelper.replace(this, disposable);
                return;
            }
            case 2: {
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((SingleDownstream)target).onSubscribe(this);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        final int mode = this.mode;
        final Object extra = this.extra;
        final Object target = this.target;
        switch (mode) {
            default: {
                ((SingleDownstream)target).onSuccess(o);
                return;
            }
            case 1: {
                // The reference is marked DISPOSED first, then the value goes to the success
                // consumer. A consumer failure is reported, not rethrown.
                this.lazySet(DisposableHelper.DISPOSED);
                try {
                    ((RequestListener)target).accept(o);
                }
                catch (final Throwable t) {
                    ExceptionUtils.throwIfFatal(t);
                    CommonUtils.reportError(t);
                }
                return;
            }
            // A mapper failure goes straight to the downstream. The mapped single is subscribed
            // only if this observer was not disposed meanwhile, using a JsonResult that holds this
            // observer and the downstream.
            case 3: {
                final SingleDownstream downstream = (SingleDownstream)target;
                SingleSource source;
                try {
                    final Object apply = ((CompletableMapper)extra).apply(o);
                    NullChecks.requireNonNull(apply, "The single returned by the mapper is null");
                    source = (SingleSource)apply;
                }
                catch (final Throwable exception) {
                    ExceptionUtils.throwIfFatal(exception);
                    downstream.onError(exception);
                    return;
                }
                if (!this.isDisposed()) {
                    final JsonResult jsonResult = new JsonResult(this, downstream, false, 24);
                    ((Single)source).subscribe(jsonResult);
                }
                return;
            }
            // A mapper failure is routed through onError, which in mode 4 forwards it to the
            // completable downstream. On success this observer subscribes to the mapped
            // completable itself. Its later onComplete reaches the target through the default
            // branch, and its onError through the mode 4 branch.
            case 4: {
                CompletableSource completable;
                try {
                    final Object apply2 = ((CompletableMapper)extra).apply(o);
                    NullChecks.requireNonNull(apply2, "The mapper returned a null CompletableSource");
                    completable = (CompletableSource)apply2;
                }
                catch (final Throwable ex) {
                    ExceptionUtils.throwIfFatal(ex);
                    this.onError(ex);
                    return;
                }
                if (!this.isDisposed()) {
                    ((Completable)completable).subscribe(this);
                }
                return;
            }
        }
    }
}
