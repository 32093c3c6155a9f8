/*
 * Holds AES-GCM-SIV key constants created once during class initialisation, in the order shown.
 */
package unnamed;

public abstract class TinkKeyRegistry {
    public static final KeyManagerBinding keyManager;
    public static final SivPrimitiveFactory primitiveFactory;
    public static final SivKeyFactory keyFactory;
    public static final KeyTypeDescriptor keyType;

    static {
        keyManager = new KeyManagerBinding(SivAead.class, SivKey.class, new BindingFactory(14));
        primitiveFactory = new SivPrimitiveFactory(4);
        keyFactory = new SivKeyFactory();
        // Proto registration runs before the key type descriptor is built. The descriptor ties the
        // type URL to SivKey as symmetric key material.
        SivProto.ensureRegistered();
        keyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesGcmSivKey", SivKey.class, KeyMaterialKind.SYMMETRIC);
    }
}
