/*
 * Builds fixed cipher parameter sets once, at class load: GCM and EAX with key sizes 16 and 32,
 * CTR-HMAC with matching sizes, and three nonce-based sets. Builder failures pass through
 * InitFailures.rethrow and then an ExceptionInInitializerError, so the class fails to initialize
 * instead of leaving a template unset. The finals are assigned only after each try completes,
 * which lets the compiler see each one assigned exactly once.
 */
package unnamed;

public abstract class KeyTemplates {

  public static final GcmParams keyTemplate128A;
  public static final GcmParams keyTemplate256A;
  public static final EaxParams keyTemplate128B;
  public static final EaxParams keyTemplate256B;
  public static final CtrHmacParams keyTemplate128C;
  public static final CtrHmacParams keyTemplate256C;
  public static final NonceParams nonceTemplate12A;
  public static final NonceParams nonceTemplate12B;

  public static final NonceParams defaultTemplate;
  public static final NonceParams nonceTemplate8;

  static {
    GcmParams b128;
    GcmParams b256;
    EaxParams b128Eax;
    EaxParams b256Eax;
    CtrHmacParams b128CtrHmac;
    CtrHmacParams b256CtrHmac;
    try {
      // GCM uses default IV and tag sizes, with key size 16 here and 32 below. Both use the
      // GCM_DEFAULT variant.
      final GcmParamsBuilder gcm128 = GcmParams.builder();
      gcm128.useDefaultIvSize();
      gcm128.setKeySize(16);
      gcm128.useDefaultTagSize();
      gcm128.variant = CipherVariant.GCM_DEFAULT;
      b128 = gcm128.build();
      final GcmParamsBuilder gcm256 = GcmParams.builder();
      gcm256.useDefaultIvSize();
      gcm256.setKeySize(32);
      gcm256.useDefaultTagSize();
      gcm256.variant = CipherVariant.GCM_DEFAULT;
      b256 = gcm256.build();

      final EaxParamsBuilder eax128 = EaxParams.builder();
      // EAX sets IV size 16 explicitly instead of taking a default.
      eax128.setIvSize(16);
      eax128.setKeySize(16);
      eax128.useDefaultTagSize();
      eax128.variant = CipherOption.EAX_DEFAULT;
      b128Eax = eax128.build();
      final EaxParamsBuilder eax256 = EaxParams.builder();
      eax256.setIvSize(16);
      eax256.setKeySize(32);
      eax256.useDefaultTagSize();
      eax256.variant = CipherOption.EAX_DEFAULT;
      b256Eax = eax256.build();

      // The 128 CTR-HMAC set pairs AES key size 16 with HMAC key size 32 and tag size 16. The 256
      // set raises the AES key and tag sizes to 32. The IV size is 16 in both.
      final CtrHmacParamsBuilder ctrHmac128 = CtrHmacParams.builder();
      ctrHmac128.setAesKeySize(16);
      ctrHmac128.setHmacKeySize(32);
      ctrHmac128.setTagSize(16);
      ctrHmac128.setIvSize(16);
      ctrHmac128.hashType = CipherOption.CTR_HMAC_HASH;
      ctrHmac128.variant = CipherVariant.CTR_HMAC_DEFAULT;
      b128CtrHmac = ctrHmac128.build();
      final CtrHmacParamsBuilder ctrHmac256 = CtrHmacParams.builder();
      ctrHmac256.setAesKeySize(32);
      ctrHmac256.setHmacKeySize(32);
      ctrHmac256.setTagSize(32);
      ctrHmac256.setIvSize(16);
      ctrHmac256.hashType = CipherOption.CTR_HMAC_HASH;
      ctrHmac256.variant = CipherVariant.CTR_HMAC_DEFAULT;
      b256CtrHmac = ctrHmac256.build();
    } catch (Exception ex) {
      InitFailures.rethrow(ex);
      // keeps the static finals definitely assigned
      throw new ExceptionInInitializerError(ex);
    }
    keyTemplate128A = b128;
    keyTemplate256A = b256;
    keyTemplate128B = b128Eax;
    keyTemplate256B = b256Eax;
    keyTemplate128C = b128CtrHmac;
    keyTemplate256C = b256CtrHmac;
    NonceParams n12A;
    NonceParams n12B;
    NonceParams n8;
    try {
      // The two size-12 nonce sets differ only in variant; the size-8 set uses the secondary
      // variant.
      n12A = NonceParams.create(CipherVariant.NONCE_PRIMARY, 12);
      n12B = NonceParams.create(CipherVariant.NONCE_SECONDARY, 12);
      n8 = NonceParams.create(CipherVariant.NONCE_SECONDARY, 8);
    } catch (Exception ex) {
      InitFailures.rethrow(ex);
      // keeps the static finals definitely assigned
      throw new ExceptionInInitializerError(ex);
    }
    nonceTemplate12A = n12A;
    nonceTemplate12B = n12B;
    defaultTemplate = n8;
    // nonceTemplate8 and defaultTemplate refer to the same object.
    nonceTemplate8 = defaultTemplate;
  }
}
