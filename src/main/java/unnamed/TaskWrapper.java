/*
 * Runs one deferred action on its payload, chosen by kind: 0 releases a TrackedItem, 1 performs a
 * weakly held target, 2 releases an AdContainer, and any other kind finishes a Session.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaskWrapper implements Command {
    public final int kind;
    public final Object payload;

    public TaskWrapper(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                final TrackedItem item = (TrackedItem) this.payload;
                // Throws for a null item before the release call.
                item.getClass();
                TrackedItems.release(item);
                break;
            }
            case 2: {
                ((AdContainer) this.payload).release();
                break;
            }
            case 1: {
                final ActionTarget target = (ActionTarget) ((WeakReference) ((WeakHolder) this.payload).reference).get();
                // If the target has already been garbage collected, nothing runs.
                if (target != null) {
                    target.perform();
                    break;
                }
                break;
            }
            default: {
                ((Session) this.payload).finish();
                break;
            }
        }
    }
}
