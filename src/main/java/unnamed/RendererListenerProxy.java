/*
 * Fans renderer callbacks out to two listener pairs. The primary frame and motion listeners are
 * set directly by messages 7 and 8. The secondary pair is taken from an OutputBufferRenderer
 * delivered with message 10000. Every callback goes to the secondary listener first and then the
 * primary one, skipping any that is null. Message types other than these three are ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class RendererListenerProxy implements FrameMetadataListener, MotionListener, MessageTarget {
    public MotionListener primaryMotionListener;
    public MotionListener secondaryMotionListener;
    public FrameMetadataListener primaryFrameListener;
    public FrameMetadataListener secondaryFrameListener;

    public RendererListenerProxy() {
    }

    @Override // unnamed.MessageTarget
    public void handleMessage(int messageType, Object message) {
        // The message object is cast to the listener type; a null message clears that primary
        // listener.
        if (messageType == 7) {
            this.primaryFrameListener = (FrameMetadataListener) message;
        } else if (messageType == 8) {
            this.primaryMotionListener = (MotionListener) message;
        } else if (messageType == 10000) {
            OutputBufferRenderer videoDecoderOutputBufferRenderer = (OutputBufferRenderer) message;
            // A null renderer clears both secondary listeners at once, so neither keeps receiving
            // callbacks from a detached renderer.
            if (videoDecoderOutputBufferRenderer == null) {
                this.secondaryFrameListener = null;
                this.secondaryMotionListener = null;
            } else {
                this.secondaryFrameListener = videoDecoderOutputBufferRenderer.getVideoFrameMetadataListener();
                this.secondaryMotionListener = videoDecoderOutputBufferRenderer.getCameraMotionListener();
            }
        }
    }

    @Override // unnamed.FrameMetadataListener
    public void onFrameAboutToBeRendered(long timeUs, long releaseTimeNs, io.bidmachine.media3.common.b format, MediaFormat mediaFormat) {
        // Each field is read once into a local, so the null check and the call use the same
        // reference.
        FrameMetadataListener secondary = this.secondaryFrameListener;
        if (secondary != null) {
            secondary.onFrameAboutToBeRendered(timeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameMetadataListener primary = this.primaryFrameListener;
        if (primary != null) {
            primary.onFrameAboutToBeRendered(timeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    @Override // unnamed.MotionListener
    public void onCameraMotion(long timeUs, float[] rotationMatrix) {
        MotionListener secondary = this.secondaryMotionListener;
        if (secondary != null) {
            secondary.onCameraMotion(timeUs, rotationMatrix);
        }
        MotionListener primary = this.primaryMotionListener;
        if (primary != null) {
            primary.onCameraMotion(timeUs, rotationMatrix);
        }
    }

    @Override // unnamed.MotionListener
    public void onCameraMotionReset() {
        MotionListener secondary = this.secondaryMotionListener;
        if (secondary != null) {
            secondary.onCameraMotionReset();
        }
        MotionListener primary = this.primaryMotionListener;
        if (primary != null) {
            primary.onCameraMotionReset();
        }
    }
}
