/*
 * Lite message bound to the default instance given at construction; clone delegates to
 * cloneBuilder, and the default-instance getter returns the stored instance.
 */
package unnamed;

public final class ProtoLiteMessage extends LiteMessage implements LiteMessageOwner {
   public ProtoLiteMessage(com.google.crypto.tink.shaded.protobuf.e defaultInstanceForType) {
      super(defaultInstanceForType);
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
      return this.defaultInstance;
   }
}
