/*
 * Registers an observer with a registry for the delegate's tables while holding the delegate only
 * weakly, so registration alone does not keep it alive. Each change is forwarded while the
 * delegate lives.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Dispatches invalidations to a weakly held observer.
 */
public final class WeakSetObserver extends TableObserver {
	public final WeakReference targetRef;
	public final TableObserverRegistry owner;

	public WeakSetObserver(TableObserverRegistry owner, DelegateObserver delegate) {
		super(delegate.tables);
		delegate.getClass();
		this.owner = owner;
		this.targetRef = new WeakReference(delegate);
	}

	@Override
	public final void notifyChanged(Set tables) {
		tables.getClass();
		TableObserver observer = (TableObserver)this.targetRef.get();
		// Once the delegate has been collected, the wrapper unregisters itself and that change is
		// dropped.
		if(observer == null) {
			this.owner.removeObserver(this);
		} else {
			observer.notifyChanged(tables);
		}
	}
}
