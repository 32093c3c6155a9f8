/*
 * Client-side Binder proxy that marshals calls into parcels and sends them to the remote object
 * with transaction codes 1 to 3. Each call writes the service descriptor first so the receiving
 * side can check the interface; the first two calls wait for a reply and rethrow any exception the
 * service reported, while the third is one-way.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements ListenerService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final int registerListener(ListenerCallback callback, String str) throws RemoteException {
        Parcel obj = Parcel.obtain();
        Parcel obj2 = Parcel.obtain();
        try {
            obj.writeInterfaceToken(ListenerService.DESCRIPTOR);
            obj.writeStrongInterface(callback);
            obj.writeString(str);
            // Blocks until the reply arrives; readException rethrows a reported remote failure
            // before the int result is read.
            remote.transact(1, obj, obj2, 0);
            obj2.readException();
            return obj2.readInt();
        } finally {
            // Both parcels go back to the pool in finally, even when the transaction throws.
            obj2.recycle();
            obj.recycle();
        }
    }

    @Override
    public final void setListenerMode(ListenerCallback callback, int i) throws RemoteException {
        Parcel obj = Parcel.obtain();
        Parcel obj2 = Parcel.obtain();
        try {
            obj.writeInterfaceToken(ListenerService.DESCRIPTOR);
            obj.writeStrongInterface(callback);
            obj.writeInt(i);
            remote.transact(2, obj, obj2, 0);
            obj2.readException();
        } finally {
            obj2.recycle();
            obj.recycle();
        }
    }

    @Override
    public final void sendStringArray(int i, String[] strArr) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ListenerService.DESCRIPTOR);
            parcel.writeInt(i);
            parcel.writeStringArray(strArr);
            // Flag 1 makes this one-way, so there is no reply parcel, the caller does not wait and
            // remote exceptions are not reported back.
            remote.transact(3, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
