/*
 * Wraps a callback and a bitmap in a Runnable so that a blur handler can run later, for example
 * once posted to another thread. The integer kind chooses the handler.
 */
package com.pelrorio.adman.view.video.core;

import android.graphics.Bitmap;

import com.pelrorio.core.net.ICallback;

public final class BitmapCallbackRunnable implements Runnable {
    public final int kind;
    public final ICallback callback;
    public final Bitmap bitmap;

    public BitmapCallbackRunnable(ICallback callback, Bitmap bitmap, int i) {
        this.kind = i;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Bitmap bitmap = this.bitmap;
        ICallback callback = this.callback;
        // Kind 0 goes to the portrait handler and any other value to the landscape one, so the
        // callback must be of the matching type or the cast fails.
        switch (kind) {
            case 0:
                BaseAdmanVideoView$2.applyPortraitBlur((BaseAdmanVideoView$2) callback, bitmap);
                return;
            default:
                BaseAdmanVideoView$3.applyLandscapeBlur((BaseAdmanVideoView$3) callback, bitmap);
                return;
        }
    }
}
