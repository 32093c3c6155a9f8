/*
 * Encoder singleton whose encode always throws the error that ErrorFactory builds from its first
 * argument; loading the class also registers one field name with FieldNames.
 */
package unnamed;

public final class ThrowingBiConsumer implements ValueEncoder {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();
    static {
        FieldNames.register("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object whichScreen, Object argument) {
        throw ErrorFactory.create(whichScreen);
    }
}
