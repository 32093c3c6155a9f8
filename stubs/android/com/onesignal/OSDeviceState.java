/* Stand-in for OneSignal's device state (see y.java): the player id of this device. */
package com.onesignal;

public class OSDeviceState {
    private final String playerId;

    OSDeviceState(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getId() {
        return playerId;
    }
}
