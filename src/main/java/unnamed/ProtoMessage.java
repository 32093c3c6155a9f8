/*
 * A message builder over LiteMessage: the constructor passes a default instance up, clone returns
 * cloneBuilder(), and getDefaultInstanceForType returns the inherited defaultInstance.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements LiteMessageOwner {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
