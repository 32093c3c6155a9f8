/*
 * Loads remote images through the Fresco pipeline into drawee views, optionally blurred,
 * prefetches images and fetches standalone bitmaps for callers. The blur radius is converted to
 * pixels once and cached in a static field. Errors from parsing or the pipeline are logged and
 * turned into a cleared image or a failed callback, never rethrown. Results arrive on whatever
 * thread the pipeline delivers them, since callbacks use the caller-thread executor.
 */
package com.evroren.recradio.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.evroren.recradio.App;

import jp.wasabeef.fresco.processors.BlurPostprocessor;

import timber.log.Timber;

public class ImageHelper {
    /**
     * Blur radius in dp, converted to device pixels before use.
     */
    private static final int BLUR_DP = 20;

    /**
     * Cached pixel value of BLUR_DP, filled on the first blurred load.
     */
    private static Integer DEVICE_BLUR = null;

    public static void loadImage(SimpleDraweeView draweeView, String url) {
        loadImage(draweeView, url, false);
    }

    /**
     * A non-empty URL builds a request with the old controller reused, and returns early. An empty
     * URL or any thrown error falls through to clearing the image; a null view is ignored on both
     * paths.
     */
    public static void loadImage(SimpleDraweeView draweeView, String url, boolean blur) {
        if (!TextUtils.isEmpty(url)) {
            try {
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(
                        Uri.parse(url)
                );

                if (blur) {
                    builder.setPostprocessor(getBlurPostProcessor());
                }

                if (draweeView == null) return;
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(builder.build())
                        .setOldController(draweeView.getController())
                        .build();
                draweeView.setController(controller);
                // Returning here skips the clearing below, which is reached only on empty input or
                // failure.
                return;
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        if (draweeView == null) return;
        // The cast selects the String overload so null clears the displayed image.
        draweeView.setImageURI((String) null);
    }

    /**
     * Requests a decoded image and closes the data source when it finishes, fails or is cancelled,
     * so the pipeline reference is released; empty URLs are ignored.
     */
    public static void prefetch(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                        Uri.parse(url)
                ).build();

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>> dataSource
                        = imagePipeline.fetchDecodedImage(imageRequest, App.getContext());
                dataSource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // Intermediate results arrive before completion, so the source is closed
                        // only once it reports finished.
                        if (dataSource.isFinished()) {
                            dataSource.close();
                        }
                    }

                    @Override
                    public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        dataSource.close();
                    }

                    @Override
                    public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        dataSource.close();
                    }

                    @Override
                    public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    }
                }, CallerThreadExecutor.getInstance());
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * A new postprocessor is created per call; only the pixel radius is reused.
     */
    private static Postprocessor getBlurPostProcessor() {
        if (DEVICE_BLUR == null) {
            DEVICE_BLUR = (int) PxDpConvertHelper.dpToPx(BLUR_DP, App.getContext());
        }
        return new BlurPostprocessor(App.getContext(), DEVICE_BLUR);
    }

    /**
     * Exactly one of loaded or failed is expected: failed is called directly for an empty URL or a
     * thrown error, otherwise the subscriber reports the outcome.
     */
    public static void loadBitmap(String url, LoadBitmapListener loadBitmapListener) {
        try {
            if (!TextUtils.isEmpty(url)) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                        Uri.parse(url)
                ).build();
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>> dataSource
                        = imagePipeline.fetchDecodedImage(imageRequest, App.getContext());
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // Unfinished intermediate results and null bitmaps are ignored, so the
                        // listener fires once, on the final image.
                        if (dataSource == null || !dataSource.isFinished() || bitmap == null) {
                            return;
                        }
                        // The pipeline's bitmap is only valid inside this callback, so a mutable
                        // copy is handed to the listener before the source is closed.
                        bitmap = bitmap.copy(bitmap.getConfig(), true);
                        loadBitmapListener.loaded(bitmap);
                        dataSource.close();
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        loadBitmapListener.failed();
                        if (dataSource != null) {
                            dataSource.close();
                        }
                    }
                }, CallerThreadExecutor.getInstance());
                // Returning here prevents the fallback failure below from firing alongside the
                // subscriber's own callback.
                return;
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        loadBitmapListener.failed();
    }

    public interface LoadBitmapListener {
        void loaded(Bitmap bitmap);
        void failed();
    }

}
