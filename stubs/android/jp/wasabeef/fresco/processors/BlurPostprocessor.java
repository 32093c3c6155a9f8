/*
 * Stand-in for fresco-processors' BlurPostprocessor (jp.wasabeef:fresco-processors, not served):
 * Fresco's own blur post-processor under the name and constructor the app calls.
 */
package jp.wasabeef.fresco.processors;

import android.content.Context;

import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;

public class BlurPostprocessor extends BlurPostProcessor {
    public BlurPostprocessor(Context context, int radius) {
        super(radius, context);
    }
}
