/*
 * Lets one Runnable class carry several deferred actions on a BaseAdmanView; the kind fixed at
 * construction picks which static method of BaseAdmanView runs.
 */
package unnamed;

import com.pelrorio.adman.view.core.BaseAdmanView;

public final class BaseAdmanViewRunnable implements Runnable {
    public final int kind;
    public final BaseAdmanView view;

    public BaseAdmanViewRunnable(final BaseAdmanView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final BaseAdmanView view = this.view;
        // Kinds 0 to 3 call b, a, f and e in that order, and any other value, negative ones
        // included, falls through to c.
        switch (kind) {
            case 0: {
                BaseAdmanView.b(view);
                break;
            }
            case 1: {
                BaseAdmanView.a(view);
                break;
            }
            case 2: {
                BaseAdmanView.f(view);
                break;
            }
            case 3: {
                BaseAdmanView.e(view);
                break;
            }
            default: {
                BaseAdmanView.c(view);
                break;
            }
        }
    }
}
