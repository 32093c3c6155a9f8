/*
 * Blurs the landscape outro image that preloadBlurImage loads, using BlurTransformation (radius
 * 100, sampling 1) with the adman's context, and recycles the source bitmap if it is still live.
 * It then posts to the main thread to store the result in the view's landscapeBlur field, which
 * showBlur shows in landscape orientation. A failed load changes nothing.
 */
package com.pelrorio.adman.view.video.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.core.net.ICallback;

import jp.wasabeef.picasso.transformations.BlurTransformation;

class BaseAdmanVideoView$3 implements ICallback<Bitmap> {

  final BaseAdmanVideoView videoView;

  public BaseAdmanVideoView$3(BaseAdmanVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void onSuccess(Bitmap bitmap) {
    // Without a context no blur is made and the loaded bitmap is left untouched.
    if (this.videoView.getAdman().getContext() == null) {
      return;
    } else {
      Bitmap blurred = (new BlurTransformation(this.videoView.getAdman().getContext(), 100, 1)).transform(bitmap);
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }

      // the blurred image is stored on the main thread
      (new Handler(Looper.getMainLooper())).post(new Runnable() {
        public void run() {
          applyLandscapeBlur(blurred);
        }
      });
    }
  }

  @Override
  public void onFail(Throwable throwable) {
    // a failed load leaves the landscape blur unset
  }

  /**
   * Replaces any earlier landscape blur, so the newest load is the one showBlur uses.
   */
  private void applyLandscapeBlur(Bitmap blurred) {
    if (this.videoView.landscapeBlur != null && !this.videoView.landscapeBlur.isRecycled()) {
      this.videoView.landscapeBlur = null;
    }
    this.videoView.landscapeBlur = blurred;
  }
}
