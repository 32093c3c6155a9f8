/*
 * ImageOutput whose callbacks all do nothing, so any image or signal delivered to it is discarded.
 */
package unnamed;

import android.graphics.Bitmap;

import io.bidmachine.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override // io.bidmachine.media3.exoplayer.image.ImageOutput
    public void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }

    @Override // io.bidmachine.media3.exoplayer.image.ImageOutput
    public void a() {
    }

    public NoOpImageOutput() {
    }
}
