/*
 * Gives ad player implementations a shared lifecycle keyed by AdType, plus one optional listener
 * for reporting back. Subclasses call notifyPlayerEvent and notifyAdState, which do nothing while
 * no listener is set. Events raised before setListener, or after the listener is cleared, are
 * therefore dropped. toString joins the subclass's getName with the provider's provideName.
 */
package com.evroren.recradio.ad.player;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.AdType;

/**
 * Base of the ad players that AdController drives. Subclasses report through notifyPlayerEvent
 * and notifyAdState, which reach the one listener set by AdController.
 */
public abstract class AdPlayer {

    private final AdController.AdProvider provider;
    @Nullable
    private AdPlayerListener listener;

    protected AdPlayer(AdController.AdProvider provider) {
        this.provider = provider;
    }

    /**
     * Replaces any earlier listener; passing null stops all reports.
     */
    public void setListener(@Nullable AdPlayerListener listener) {
        this.listener = listener;
    }

    protected void notifyPlayerEvent(AdPlayerEvent event, @NonNull AdType adType) {
        if (listener != null) {
            listener.onPlayerEvent(event, adType);
        }
    }

    protected void notifyAdState(AdState adState, @NonNull AdType adType) {
        if (listener != null) {
            listener.onAdStateChanged(adState, adType);
        }
    }

    @NonNull
    public abstract String getName();

    public abstract void onPreload(@NonNull AdType adType);

    public abstract void onReset(@NonNull AdType adType);

    public abstract void onStart(@NonNull AdType adType);

    public abstract void onPause(@NonNull AdType adType);

    public abstract void onResume(@NonNull AdType adType);

    public abstract void startAndWait();

    public abstract void forceSkipAd();

    public abstract boolean isReady(@NonNull AdType adType);

    @NonNull
    public abstract AdState getAdState(@NonNull AdType adType);

    public abstract void onConnectActivity(@NonNull Activity activity);

    public abstract void onDisconnectActivity();

    @NonNull
    @Override
    public String toString() {
        // For example, the name Video with the provider name X gives "Video (X)".
        return getName() + " (" + provider.provideName + ")";
    }
}
