/*
 * Keeps an ordered list of menu providers, plus a map from each provider to the container holding
 * its lifecycle and observer. onMenuItemSelected asks the providers in list order and stops at the
 * first that handles the item. removeMenuProvider drops the provider, detaches its observer from
 * the lifecycle and then runs the invalidate callback.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {

    public final Runnable invalidateCallback;

    /**
     * Copy-on-write, so iterating while a provider is removed does not throw
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();

    public final HashMap providerLifecycles = new HashMap();

    public MenuHostHelper(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator it = this.menuProviders.iterator();
        while (it.hasNext()) {
            if (((MenuProviderAdapter) ((MenuProvider) it.next())).host.dispatchMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuProvider provider) {
        this.menuProviders.remove(provider);
        LifecycleContainer container = (LifecycleContainer) this.providerLifecycles.remove(provider);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        // Runs even when the provider was never registered.
        this.invalidateCallback.run();
    }
}
