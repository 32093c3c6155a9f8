/*
 * Turns an IBinder into an object exposing an interface.
 */
package unnamed;

import android.os.IBinder;

public interface IBinderConverter {
    Object asInterface(IBinder binder);
}
