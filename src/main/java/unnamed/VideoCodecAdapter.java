/*
 * Wraps a video MediaCodec behind index-based buffer calls. Input buffers are dequeued, filled and
 * queued either plainly or with crypto info, and output buffers are dequeued with their BufferInfo
 * and released. The codec is started, flushed, reconfigured and released through the same
 * interface.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface VideoCodecAdapter {
   void flush();

   ByteBuffer getInputBuffer(int index);

   ByteBuffer getOutputBuffer(int index);

   MediaFormat getOutputFormat();

   /**
    * Defaults to false, so an implementation reports format support only by overriding this
    * method.
    */
   default boolean isSupportedFormat(Format format) {
      return false;
   }

   int dequeueInputBufferIndex();

   int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

   void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags);

   void startCodec();

   void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

   void releaseOutputBuffer(int index);

   void setParameters(Bundle params);

   void release();

   void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler);

   void setOutputSurface(Surface surface);

   void setVideoScalingMode(int scalingMode);

   void setOutputTimestamp(int index, long timestamp);
}
