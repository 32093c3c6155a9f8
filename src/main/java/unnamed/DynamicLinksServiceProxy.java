/*
 * Client-side Binder proxy. requestDynamicLink writes the interface token, the callback and the
 * link into a parcel and sends transaction 1 through binder, which must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLinksServiceProxy implements DynamicLinksServiceApi {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void requestDynamicLink(DynamicLinkCallback callback, String link) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
            data.writeStrongInterface(callback);
            data.writeString(link);
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; the finally block
            // recycles both parcels on every path.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
