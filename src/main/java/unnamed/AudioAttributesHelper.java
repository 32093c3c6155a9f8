/*
 * Passes a spatialization behavior value to an AudioAttributes builder through a single static
 * call.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
   public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
      builder.setSpatializationBehavior(spatializationBehavior);
   }
}
