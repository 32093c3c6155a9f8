/*
 * Returns the serializer held in ModelSerializer.INSTANCE.
 */
package unnamed;

public final class SerializerProvider {
    public final ValueSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
