/*
 * Recognises the descriptors of the four unsigned-number serializers as inline value classes.
 */
package unnamed;

import java.util.Set;

public abstract class InlineClassUtils {
   public static final Set inlineClasses;

   public static final boolean isInlineValueClass(SerialDescriptor descriptor) {
      // Both checks must pass: the descriptor reports itself as inline, and it is one of the four
      // descriptors collected once in the static initializer.
      return descriptor.isInline() && inlineClasses.contains(descriptor);
   }

   static {
      inlineClasses = ArrayUtils.toSet(new SerialDescriptor[]{UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor()});
   }
}
