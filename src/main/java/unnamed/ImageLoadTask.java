/*
 * Runnable that hands its uri and view to one of three ImageViewUtils helpers, chosen by mode when
 * it runs.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
   public final int mode;
   public final Uri uri;
   public final ImageView view;

   /**
    * Fixes mode to 1, so run calls f.
    */
   public ImageLoadTask(Uri uri, ImageView view) {
      this.mode = 1;
      this.uri = uri;
      this.view = view;
   }

   /**
    * Takes the view before the uri, the reverse order of the other constructor.
    */
   public ImageLoadTask(ImageView view, Uri uri, int mode) {
      this.mode = mode;
      this.view = view;
      this.uri = uri;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      Uri uri = this.uri;
      ImageView view = this.view;
      // Mode 0 calls d, mode 1 calls f, and any other value falls through to c.
      switch(mode) {
      case 0:
         ImageViewUtils.d(uri, view);
         return;
      case 1:
         ImageViewUtils.f(uri, view);
         return;
      default:
         ImageViewUtils.c(uri, view);
      }
   }
}
