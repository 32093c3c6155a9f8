/*
 * Wraps platform WindowInsets, computing the stable insets lazily on first request and caching
 * them. Consume calls and isConsumed go straight to the wrapped platform object.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsImpl {
    public InsetsBounds stableInsetsCache;

    public StableInsetsWindowInsets(InsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
        this.stableInsetsCache = null;
    }

    @Override
    public InsetsWrapper consumeStableInsets() {
        // Returns a new wrapper around the platform's consumed copy and does not change this
        // object's cache.
        return InsetsWrapper.wrap(null,platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsWrapper consumeSystemWindowInsets() {
        return InsetsWrapper.wrap(null,platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final InsetsBounds getStableInsets() {
        // The four platform stable insets are read once and reused. setStableInsets replaces the
        // cached value, and setting null makes the next call read them again.
        if (this.stableInsetsCache == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsetsCache = InsetsBounds.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(),
                    windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsetsCache;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsBounds insetsBounds) {
        this.stableInsetsCache = insetsBounds;
    }
}
