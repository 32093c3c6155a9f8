/*
 * Builder over a shaded protobuf message that clones via copyBuilder and reports the inherited
 * default instance.
 */
package unnamed;

public final class ProtoBuilder extends ProtoBuilderBase implements ProtoMessageView {
    public ProtoBuilder(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstanceForType() {
        return defaultInstance;
    }
}
