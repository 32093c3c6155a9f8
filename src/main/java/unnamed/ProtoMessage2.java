/*
 * Message type with no instance fields, built on base class e. One default instance is made at
 * class load and handed to e.v. Both parseFrom and the i switch work from that instance, and i
 * also hands out a parser created once on first request.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessage2 extends com.google.crypto.tink.shaded.protobuf.e {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.e.v(ProtoMessage2.class, defaultInstance);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage2 parseFrom(InputBytes input, ExtensionTable extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoMessage2) com.google.crypto.tink.shaded.protobuf.e.s(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object i(int methodToInvoke) {
        // Ordinal 0 gives byte 1, 2 gives schema info over the default instance, 3 a fresh
        // instance, 4 a builder and 5 the default instance. Ordinal 6 falls through to the parser,
        // while 1 and any other value throw NullPointerException.
        switch (MethodOrdinals.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                ProtoMessage2 message = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(message, "\0\0", null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // PARSER is volatile and rechecked under the class lock, so concurrent first calls store a
        // single DefaultInstanceParser.
        MessageParser parser = PARSER;
        if (parser == null) {
            synchronized (ProtoMessage2.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
