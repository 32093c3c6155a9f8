/*
 * Binder interface for receiving invalidated table names; DESCRIPTOR resolves to
 * androidx.room.IMultiInstanceInvalidationCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
