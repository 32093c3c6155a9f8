/*
 * Wraps the platform Spatializer to answer whether an audio format can be spatialized, and
 * forwards spatializer state changes to a callback through a Handler. Three constructors set
 * variant to 0, 1 or 2. Variant 0 takes a spatializer directly and registers a listener only when
 * registerListener is called. Variants 1 and 2 fetch the AudioManager and register a listener on
 * the current thread's Looper at once, or leave spatializer, listener and handler null when no
 * manager exists or a disabling condition holds. The canBeSpatialized methods turn three different
 * format and attribute types into a platform AudioFormat and AudioAttributes pair, and release
 * unregisters the listener.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SpatializerHelper {
   /**
    * Records which constructor ran; release branches on it.
    */
   public final int variant;

   public final Spatializer spatializer;
   /**
    * True when the immersive audio level is anything other than 0.
    */
   public final boolean immersiveAudioEnabled;
   /**
    * Every assignment in this class stores a SpatializerStateListener or null; the methods cast it
    * back.
    */
   public Object listener = null;
   public Handler handler = null;

   public SpatializerHelper(Spatializer spatializer) {
      this.variant = 0;
      this.spatializer = spatializer;
      // A null spatializer fails here with NullPointerException.
      this.immersiveAudioEnabled = spatializer.getImmersiveAudioLevel() != 0;
   }

   public SpatializerHelper(Context context, SpatializerStateCallback listener) {
      this.variant = 1;
      AudioManager audioManager;
      if (context == null) {
         audioManager = null;
      } else {
         audioManager = EnumUtils.getAudioManager(context);
      }

      // With no AudioManager, or when RangeUtil.shouldDisableSpatializer returns true, the helper
      // takes the all-null state below.
      if (audioManager != null && !RangeUtil.shouldDisableSpatializer(context)) {
         Spatializer result = audioManager.getSpatializer();
         this.spatializer = result;
         this.immersiveAudioEnabled = result.getImmersiveAudioLevel() != 0;
         SpatializerStateListener stateListener = new SpatializerStateListener(listener, 1);
         this.listener = stateListener;
         // The constructing thread must have a Looper; otherwise the check fails before any
         // listener is registered.
         Looper looper = Looper.myLooper();
         AssertUtil.checkNotNull(looper);
         Handler handler = new Handler(looper);
         this.handler = handler;
         // The adapter is the Executor the platform uses to deliver callbacks, so state changes
         // reach the listener through this handler's looper.
         result.addOnSpatializerStateChangedListener(new HandlerCallbackAdapter(handler, 1), stateListener);
         return;
      }

      // In this state, callers must check spatializer for null before calling isAvailable,
      // isEnabled or canBeSpatialized, which dereference it.
      this.spatializer = null;
      this.immersiveAudioEnabled = false;
      this.handler = null;
      this.listener = null;
   }


   public static SpatializerHelper create(Context context) {
      // A null manager yields null instead of a helper.
      AudioManager audioManager = (AudioManager)context.getSystemService("audio");
      if (audioManager == null) {
         return null;
      }
      // AudioManager.getSpatializer exists from API level 32, so callers must gate this on the SDK
      // version.
      Spatializer spatializer = audioManager.getSpatializer();

      SpatializerHelper helper = new SpatializerHelper(spatializer);

      return helper;
   }

   public boolean canBeSpatializedExo(final ExoAudioAttributes audioAttributes, final TrackFormat format) {
      final String sampleMimeType = format.sampleMimeType;
      int channelCount = format.channelCount;
      // Example: an audio/eac3-joc track reporting 16 channels is treated as 12 for the mask; any
      // other count or MIME type passes through unchanged.
      if ("audio/eac3-joc".equals(sampleMimeType) && channelCount == 16) {
         channelCount = 12;
      }
      // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT.
      final AudioFormat.Builder builder = new AudioFormat.Builder()
              .setEncoding(2)
              .setChannelMask(BoundUtil.getChannelMask(channelCount));

      final int sampleRate = format.sampleRate;
      // -1 marks an unknown rate, in which case the builder keeps its default rate.
      if (sampleRate != -1) {
         builder.setSampleRate(sampleRate);
      }

      final Spatializer spatializer = this.spatializer;
      // Platform attributes are created lazily and cached on the holder
      PlatformAudioAttributes audioAttributesV21 = audioAttributes.platformAttributes;
      if (audioAttributesV21 == null) {
         audioAttributesV21 = new PlatformAudioAttributes(audioAttributes);
         audioAttributes.platformAttributes = audioAttributesV21;
      }

      return spatializer.canBeSpatialized(audioAttributesV21.audioAttributes, builder.build());
   }

   public boolean canBeSpatializedBidMachine(SendRequestEvent requestEvent, io.bidmachine.media3.common.b format) {
      // Adjust the channel count for particular audio formats
      String format2 = format.n;
      int channelCount = format.D;
      // Example: audio/iamf with an unknown count of -1 becomes 6, audio/ac4 with 18 or 21 becomes
      // 24, and audio/eac3-joc with 16 becomes 12.
      if (Objects.equals(format2, "audio/eac3-joc")) {
         if (channelCount == 16) channelCount = 12;
      } else if (Objects.equals(format2, "audio/iamf")) {
         if (channelCount == -1) channelCount = 6;
      } else if (Objects.equals(format2, "audio/ac4")) {
         if (channelCount == 18 || channelCount == 21) channelCount = 24;
      }

      int channelMask = RangeUtil.getChannelMask(channelCount);
      // When RangeUtil returns no mask, the method answers false without asking the platform.
      if (channelMask == 0) return false;

      AudioFormat.Builder audioFormatBuilder = new AudioFormat.Builder()
              .setEncoding(2)
              .setChannelMask(channelMask);

      int sampleRate = format.E;
      if (sampleRate != -1) {
         audioFormatBuilder.setSampleRate(sampleRate);
      }

      Spatializer spatializer = this.spatializer;

      // Attributes come from the event's getPlatformAttributes rather than from a cache filled
      // here.
      return spatializer.canBeSpatialized((AudioAttributes) requestEvent.getPlatformAttributes().audioAttributes, audioFormatBuilder.build());
   }

   public boolean canBeSpatializedAndroidx(MediaAudioAttributes requestEvent, androidx.media3.common.b format) {

      // Adjust the channel count for particular audio formats
      String mimeType = format.n;
      int channelCount = format.F;
      if (Objects.equals(mimeType, "audio/eac3-joc")) {
         if (channelCount == 16) channelCount = 12;
      } else if (Objects.equals(mimeType, "audio/iamf")) {
         if (channelCount == -1) channelCount = 6;
      } else if (Objects.equals(mimeType, "audio/ac4")) {
         if (channelCount == 18 || channelCount == 21) channelCount = 24;
      }

      // Same count adjustments as the previous method, but the mask comes from
      // TimeUtil.getChannelMask.
      int channelMask = TimeUtil.getChannelMask(channelCount);
      if (channelMask == 0) return false;

      AudioFormat.Builder audioFormatBuilder = new AudioFormat.Builder()
              .setEncoding(2)
              .setChannelMask(channelMask);

      int sampleRate = format.G;
      if (sampleRate != -1) {
         audioFormatBuilder.setSampleRate(sampleRate);
      }

      Spatializer spatializer = this.spatializer;

      return spatializer.canBeSpatialized(requestEvent.getPlatformAttributes().audioAttributes, audioFormatBuilder.build());
   }

   public void registerListener(SpatializerChangeCallback listener, Looper looper) {
      // Runs only while both listener and handler are null, so repeated calls register a single
      // listener.
      if (this.listener == null && this.handler == null) {
         this.listener = new SpatializerStateListener(listener, 0);
         Handler handler = new Handler(looper);
         this.handler = handler;
         Spatializer spatializer = this.spatializer;
         // Unlike the constructors, this uses the looper passed in, so callbacks can target any
         // thread.
         spatializer.addOnSpatializerStateChangedListener(new HandlerCallbackAdapter(handler, 1), (SpatializerStateListener) this.listener);
      }
   }

   public final boolean isAvailable() {
      // Each variant queries the spatializer the same way.
      switch (this.variant) {
         case 0:
            return this.spatializer.isAvailable();
         case 1:
            return this.spatializer.isAvailable();
         default:
            break;
      }

      return this.spatializer.isAvailable();
   }

   public final boolean isEnabled() {
      switch (this.variant) {
         case 0:
            return this.spatializer.isEnabled();
         case 1:
            return this.spatializer.isEnabled();
         default:
            break;
      }

      return this.spatializer.isEnabled();
   }


   public final void release() {
      Handler handler;
      Spatializer spatializer;
      SpatializerStateListener listener;
      switch (this.variant) {
         case 0:
            // Variant 0 clears listener and handler after unregistering, so registerListener can
            // register again later.
            listener = (SpatializerStateListener) this.listener;
            if (listener != null && this.handler != null) {
               spatializer = this.spatializer;
               spatializer.removeOnSpatializerStateChangedListener(listener);
               handler = this.handler;
               int sdkVersion = BoundUtil.sdkVersion;
               // A null token removes every pending callback and message on this handler.
               handler.removeCallbacksAndMessages(null);
               this.handler = null;
               this.listener = null;
            }
            break;
         case 1:
            handler = this.handler;
            spatializer = this.spatializer;
            // Variants 1 and 2 can hold a null spatializer from their fallback path, hence this
            // guard; their fields are kept after removal.
            if (spatializer != null) {
               listener = (SpatializerStateListener) this.listener;
               if (listener != null && handler != null) {
                  spatializer.removeOnSpatializerStateChangedListener(listener);
                  handler.removeCallbacksAndMessages(null);
               }
            }
            break;
         default:
            handler = this.handler;
            spatializer = this.spatializer;
            if (spatializer != null) {
               listener = (SpatializerStateListener) this.listener;
               if (listener != null && handler != null) {
                  spatializer.removeOnSpatializerStateChangedListener(listener);
                  handler.removeCallbacksAndMessages(null);
               }
            }
            break;
      }
   }

   /**
    * Variant 2: a null or FALSE flag lets setup proceed, while TRUE takes the all-null path, as
    * does a missing AudioManager.
    */
   public SpatializerHelper(Context context, ValueHolder controlDispatcher, Boolean throwInsteadOfRemoveSlash) {
      this.variant = 2;
      AudioManager audioManager;
      if (context == null) {
         audioManager = null;
      } else {
         audioManager = ColorUtils.getAudioManager(context);
      }

      if (audioManager != null && (throwInsteadOfRemoveSlash == null || !throwInsteadOfRemoveSlash)) {
         Spatializer result = audioManager.getSpatializer();

         this.spatializer = result;
         this.immersiveAudioEnabled = result.getImmersiveAudioLevel() != 0;
         SpatializerStateListener listener = new SpatializerStateListener(controlDispatcher, 2);
         this.listener = listener;
         Looper looper = Looper.myLooper();
         // As in variant 1, the constructing thread must have a Looper.
         CheckUtil.checkNotNull(looper);
         Handler handler = new Handler(looper);
         this.handler = handler;
         result.addOnSpatializerStateChangedListener(new HandlerCallbackAdapter(handler, 1), listener);
      } else {
         this.spatializer = null;
         this.immersiveAudioEnabled = false;
         this.handler = null;
         this.listener = null;
      }
   }

}
