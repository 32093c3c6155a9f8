/*
 * Lazily supplies either a wake-lock permission check or the power manager, depending on kind.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockStateProvider extends FunctionBase implements ProviderFunction {
    public final int kind;
    public final ContextHolder holder;

    public WakeLockStateProvider(ContextHolder contextHolder, int i) {
        super(0);
        this.kind = i;
        this.holder = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.holder.context;
                // checkPermission returns 0 for a granted permission, so this yields a boxed
                // Boolean that is true only when this package holds WAKE_LOCK.
                return context.getPackageManager().checkPermission("android.permission.WAKE_LOCK", context.getPackageName()) == 0;
            }
            // Any kind other than 0 returns the "power" system service cast to PowerManager.
            default: {
                Object systemService = ((Context) this.holder.context).getSystemService("power");
                return (PowerManager) systemService;
            }
        }
    }
}
