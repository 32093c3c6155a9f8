/*
 * Captures a target, a width, a height and one extra argument, and on run forwards all four to one
 * of three static calls picked by kind. Kind 0 casts them for BaseVideoView.a with a String, kind
 * 1 for b.g with a Bitmap and an ImageView, and any other kind for q.a with a MaxAd.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.mediation.MaxAd;
import com.maticoo.sdk.video.view.BaseVideoView;

public final class DeferredRenderTask implements Runnable {
    public final Object target;
    public final int width;
    public final int height;
    public final Object extra;
    public final int kind;

    public DeferredRenderTask(final Object target, final int width, final int height, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int width = this.width;
        final int height = this.height;
        final Object target = this.target;
        final Object maxAd = this.extra;
        // The casts happen only here, so arguments that do not match the kind fail when the task
        // runs, not when it is built.
        switch (kind) {
            default: {

                com.yandex.mobile.ads.mediation.applovin.q.a((com.yandex.mobile.ads.mediation.applovin.q) target, width, height,
                        (MaxAd) maxAd);
                break;
            }
            case 1: {

                com.mbridge.msdk.config.dynamic.utils.image.b.g((Bitmap) target, width, height, (ImageView) maxAd);
                break;
            }
            case 0: {
                BaseVideoView.a((BaseVideoView) target, width, height, (String) maxAd);
                break;
            }
        }
    }
}
