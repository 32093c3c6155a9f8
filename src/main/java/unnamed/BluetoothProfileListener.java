/*
 * Stores each connected Bluetooth profile proxy in a shared registry map keyed by profile id. A
 * later connection for the same id replaces the earlier entry, and a disconnect leaves the entry
 * in place.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        BluetoothProfileRegistry.profiles.put(i, bluetoothProfile);
    }

    @Override
    public final void onServiceDisconnected(int i) {
    }
}
