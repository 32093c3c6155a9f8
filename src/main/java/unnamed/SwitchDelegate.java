/*
 * Packs many single-method roles into one class, and an int kind fixed at construction picks the
 * branch in each method that switches on it. The Tink-related methods convert KMS AEAD and KMS
 * envelope AEAD parameters and keys to and from protobuf serialized forms identified by type URL,
 * and createPrimitive pairs a registry AEAD primitive with an output prefix. fromBundle rebuilds
 * media entry, clipping, live, request and track metadata objects from Android Bundles, using
 * defaults for absent keys. score ranks codecs by name, accept shuts executors down or reports
 * throwables, and the forwarding methods ignore kind.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.evroren.recradio.activity.main.MainActivityPresenter;
import com.maticoo.sdk.video.exo.M;
import com.mbridge.msdk.config.component.log.LogCpt;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

public final class SwitchDelegate implements ParametersSerializer, ParametersParser, KeySerializer, KeyParser,
        ObjectConsumer, ThrowingConsumer, com.mbridge.msdk.tracker.f, com.maticoo.sdk.video.exo.k,
        KeyPrimitiveFactory, DeferredAction, SimpleAction, DecoderScorer, CodecScorer, MediaCodecScorer, BundleCreator {
    /**
     * In any method that switches on kind, a value named by one of its cases picks that case and
     * every other value takes its default branch. For example, kind 0 serializes KMS AEAD
     * parameters, while any other kind, 1 included, treats the argument as envelope parameters.
     */
    public final int kind;

    public SwitchDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * The MeasurementManager type exists only on Android releases that include the ad services
     * measurement API. Any other object makes the cast throw ClassCastException.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    /**
     * Bitmap.Config.HARDWARE exists from API level 26, so callers must check the platform version
     * before reaching this method.
     */
    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * PerformancePoint exists from API level 29, and any other object makes the cast throw
     * ClassCastException.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * This method never returns normally. It joins str and the three values without separators and
     * throws the result as an unchecked RuntimeException. For example, ("bad ", 1, "/", 2) gives
     * the message "bad 1/2", and a null value appends "null".
     */
    public static void throwFormatted(String str, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new RuntimeException(message);
    }

    @Override
    public ParametersSerialization serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // Kind 0 builds a KMS AEAD key template, and every other kind casts to envelope
        // parameters. Passing the wrong parameters class for the kind therefore throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                KmsAeadParameters kmsParameters = (KmsAeadParameters) parameters;
                KeyTemplateBuilder template = KeyTemplateMessage.newBuilder();
                // parseParameters compares against this exact type URL, so changing it on one side
                // breaks the round trip.
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                LiteMessage format = KmsAeadFormatMessage.newBuilder();
                String keyUri = kmsParameters.keyUri;
                // The builder's instance is written directly, so copyOnWrite must run first to
                // keep a message already returned by build() from changing.
                format.copyOnWrite();
                ((KmsAeadFormatMessage) format.instance).setKeyUri(keyUri);
                // The format holds only the key URI, and the variant travels separately as the
                // template's output prefix type.
                template.setValue(((KmsAeadFormatMessage) format.build()).toByteString());
                template.setOutputPrefixType(KmsAeadProtoConverter.toOutputPrefix(kmsParameters.variant));
                return ParametersSerialization.create((KeyTemplateMessage) template.build());
            }
            default: {
                KmsEnvelopeAeadParameters envelopeParameters = (KmsEnvelopeAeadParameters) parameters;
                KeyTemplateBuilder template = KeyTemplateMessage.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                // For envelope keys, KmsEnvelopeAeadProtoConverter builds the whole format message
                // from the parameters, and its bytes become the template value.
                template.setValue(KmsEnvelopeAeadProtoConverter.toKeyFormat(envelopeParameters).toByteString());
                template.setOutputPrefixType(KmsEnvelopeAeadProtoConverter.toOutputPrefix(envelopeParameters.variant));
                return ParametersSerialization.create((KeyTemplateMessage) template.build());
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kinds 8 and 9 both call shutdown, which stops new submissions but lets queued tasks
            // finish. Every other kind treats the argument as a Throwable and reports it, so a
            // non-Throwable throws ClassCastException.
            case 8:
                ((ExecutorService) obj).shutdown();
                return;
            case 9:
                ((ExecutorService) obj).shutdown();
                return;
            default:
                ErrorReporter.report((Throwable) obj);
                return;
        }
    }

    /**
     * Ranks Google/Android codecs first and the raw MTK audio decoder last below API level 26.
     */
    @Override
    public int score(Object codec) {
        // score starts at 1 and keeps that value for names beginning with OMX.google or
        // c2.android. Example: c2.android.mp3.decoder scores 1, and OMX.MTK.AUDIO.DECODER.RAW
        // scores -1 on API 25 but 0 on API 26.
        int kind = this.kind;
        int score = 1;
        switch (kind) {
            case 21: {
                String name = ((CodecInfo) codec).name;
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (PlatformVersion.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        score = -1;
                    } else {
                        score = 0;
                    }
                }
                return score;
            }
            // Same ranking as case 21 for CompatCodecInfo, except that the API level comes from
            // CompatPlatformVersion.
            case 22: {
                String name = ((CompatCodecInfo) codec).name;
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (CompatPlatformVersion.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        score = -1;
                    } else {
                        score = 0;
                    }
                }
                return score;
            }
            // Same ranking for LegacyCodecInfo, with the API level read directly from
            // Build.VERSION.SDK_INT.
            case 23: {
                String name = ((LegacyCodecInfo) codec).name;
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        score = -1;
                    } else {
                        score = 0;
                    }
                }
                return score;
            }
            // Other kinds rank only two levels: names beginning with OMX.google score 1, so
            // c2.android codecs and the MTK raw decoder both score 0.
            default:
                return ((CodecInfo) codec).name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public KeySerialization serializeKey(KeyBase key) throws GeneralSecurityException {
        int kind = this.kind;
        // Both branches mark the key material as REMOTE, and the serialized key message carries
        // only its format parameters.
        KeyMaterialKind materialKind = KeyMaterialKind.REMOTE;
        switch (kind) {
            // Kind 2 puts the key URI into a format message, which becomes the params of a KMS
            // AEAD key message; other kinds take the envelope branch.
            case 2: {
                KmsAeadKeyData kmsKey = (KmsAeadKeyData) key;
                LiteMessage keyBuilder = KmsAeadKeyMessage.newBuilder();
                LiteMessage formatBuilder = KmsAeadFormatMessage.newBuilder();
                String keyUri = kmsKey.parameters.keyUri;
                formatBuilder.copyOnWrite();
                ((KmsAeadFormatMessage) formatBuilder.instance).setKeyUri(keyUri);
                KmsAeadFormatMessage format = (KmsAeadFormatMessage) formatBuilder.build();
                keyBuilder.copyOnWrite();
                ((KmsAeadKeyMessage) keyBuilder.instance).setParams(format);
                // The output prefix comes from the parameters' variant, and idRequirement is
                // passed through unchanged, so parseKey can rebuild an equal key from these
                // fields.
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.KmsAeadKey",
                        ((KmsAeadKeyMessage) keyBuilder.build()).toByteString(), materialKind,
                        KmsAeadProtoConverter.toOutputPrefix(kmsKey.parameters.variant), kmsKey.idRequirement);
            }
            default: {
                KmsEnvelopeAeadKeyData envelopeKey = (KmsEnvelopeAeadKeyData) key;
                LiteMessage keyBuilder = KmsEnvelopeAeadKeyMessage.newBuilder();
                // The envelope key reuses the same format conversion as serializeParameters, so a
                // key and its template carry identical params.
                KmsEnvelopeAeadFormatMessage format = KmsEnvelopeAeadProtoConverter.toKeyFormat(envelopeKey.parameters);
                keyBuilder.copyOnWrite();
                ((KmsEnvelopeAeadKeyMessage) keyBuilder.instance).setParams(format);
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                        ((KmsEnvelopeAeadKeyMessage) keyBuilder.build()).toByteString(), materialKind,
                        KmsEnvelopeAeadProtoConverter.toOutputPrefix(envelopeKey.parameters.variant),
                        envelopeKey.idRequirement);
            }
        }
    }

    @Override
    public KeyBase parseKey(Serialization serialization) throws GeneralSecurityException {
        // Kind 3 parses a KMS AEAD key, and any other kind parses a KMS envelope AEAD key.
        int kind = this.kind;
        // key stays null unless the type URL matches and the message parses with version 0.
        AeadKeyBase key = null;
        KeySerialization keySerialization = (KeySerialization) serialization;
        switch (kind) {
            case 3:
                if (keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        KmsAeadKeyMessage keyMessage = KmsAeadKeyMessage.parseFrom(keySerialization.value, ExtensionRegistryHolder.empty());
                        // Only version 0 is accepted. A message with version 1, for example,
                        // raises GeneralSecurityException that includes the parsed message.
                        if (keyMessage.getVersion() != 0) {
                            throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + keyMessage);
                        }
                        String keyUri = keyMessage.getParams().getKeyUri();
                        // The variant is recovered from the serialization's output prefix type,
                        // which reverses the mapping serializeKey applied.
                        ResultValue variant = KmsAeadProtoConverter.toVariant(keySerialization.outputPrefixType);
                        key = KmsAeadKeyData.create(new KmsAeadParameters(keyUri, variant), keySerialization.idRequirement);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                    }
                } else {
                    // A mismatched type URL is handed to TypeUrlErrors.fail and is not parsed.
                    TypeUrlErrors.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                return key;
            default:
                if (keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    try {
                        KmsEnvelopeAeadKeyMessage keyMessage = KmsEnvelopeAeadKeyMessage.parseFrom(keySerialization.value, ExtensionRegistryHolder.empty());
                        if (keyMessage.getVersion() != 0) {
                            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got "
                                    + keyMessage);
                        }
                        // The envelope branch applies the same version 0 rule and builds its
                        // parameters from the params message and the output prefix type together.
                        key = KmsEnvelopeAeadKeyData.create(KmsEnvelopeAeadProtoConverter.fromKeyFormat(keyMessage.getParams(),
                                keySerialization.outputPrefixType), keySerialization.idRequirement);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                    }
                } else {
                    TypeUrlErrors.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                }
                return key;
        }
    }

    @Override
    public BundleStorable fromBundle(Bundle bundle) {
        int kind = this.kind;
        // Kind 25 rebuilds a MediaEntry, 26 clipping properties, 27 live settings and 28 request
        // info; every other kind rebuilds track metadata.
        switch (kind) {
            case 25: {
                // Bundle.getString with a default returns "" when the key is absent or maps to
                // null.
                String mediaId = bundle.getString(MediaEntry.KEY_ID, "");
                // Dereferencing mediaId makes a null value throw NullPointerException at this
                // point.
                mediaId.getClass();
                Bundle liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE_SETTINGS);
                // Each nested section is optional, and an absent nested bundle yields that
                // section's UNSET or EMPTY constant instead of being parsed.
                LiveSettings liveSettings = liveBundle == null ? LiveSettings.UNSET
                        : (LiveSettings) LiveSettings.CREATOR.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(MediaEntry.KEY_METADATA);
                TrackMetadata metadata = metadataBundle == null ? TrackMetadata.EMPTY
                        : (TrackMetadata) TrackMetadata.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaEntry.KEY_CLIPPING);
                ClippingProperties clipping = clippingBundle == null ? ClippingProperties.UNSET
                        : (ClippingProperties) ClippingSettings.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_INFO);
                RequestInfo requestInfo = requestBundle == null ? RequestInfo.EMPTY
                        : (RequestInfo) RequestInfo.CREATOR.fromBundle(requestBundle);
                return new MediaEntry(mediaId, clipping, null, liveSettings, metadata, requestInfo);
            }
            case 26: {
                ClippingSettingsBuilder builder = new ClippingSettingsBuilder();
                String startKey = ClippingSettings.KEY_START_POSITION;
                ClippingSettings defaults = ClippingSettings.DEFAULT;
                // Missing keys take the values in ClippingSettings.DEFAULT, so an empty bundle
                // rebuilds the default clipping.
                long startPositionMs = bundle.getLong(startKey, defaults.startPositionMs);
                // A negative start such as -1 fails this check.
                Checks.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(ClippingSettings.KEY_END_POSITION, defaults.endPositionMs);
                // The end must be non-negative or exactly Long.MIN_VALUE: -1 is rejected and
                // Long.MIN_VALUE passes.
                Checks.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                builder.endPositionMs = endPositionMs;
                builder.relativeToLiveWindow = bundle.getBoolean(ClippingSettings.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(ClippingSettings.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(ClippingSettings.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new ClippingProperties(builder);
            }
            case 27:
                // An absent offset defaults to -9223372036854775807, which is Long.MIN_VALUE + 1,
                // and an absent speed defaults to -3.4028235E38, which is -Float.MAX_VALUE. No
                // range checks are applied to these values.
                return new LiveSettings(bundle.getLong(LiveSettings.KEY_TARGET_OFFSET, -9223372036854775807L),
                        bundle.getLong(LiveSettings.KEY_MIN_OFFSET, -9223372036854775807L),
                        bundle.getLong(LiveSettings.KEY_MAX_OFFSET, -9223372036854775807L),
                        bundle.getFloat(LiveSettings.KEY_MIN_SPEED, -3.4028235E38f),
                        bundle.getFloat(LiveSettings.KEY_MAX_SPEED, -3.4028235E38f));
            case 28: {
                // ComponentHolder carries the media URI, search query and extras into the
                // RequestInfo constructor, and each one is null when its key is absent.
                ComponentHolder componentHolder = new ComponentHolder(0, false);
                componentHolder.primary = (Uri) bundle.getParcelable(RequestInfo.KEY_MEDIA_URI);
                componentHolder.secondary = bundle.getString(RequestInfo.KEY_SEARCH_QUERY);
                componentHolder.tertiary = bundle.getBundle(RequestInfo.KEY_EXTRAS);
                return new RequestInfo(componentHolder);
            }
            default: {
                TrackMetadataBuilder builder = new TrackMetadataBuilder();
                // getCharSequence leaves a text field null when its key is absent.
                builder.title = bundle.getCharSequence(TrackMetadata.KEY_TITLE);
                builder.artist = bundle.getCharSequence(TrackMetadata.KEY_ARTIST);
                builder.albumTitle = bundle.getCharSequence(TrackMetadata.KEY_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(TrackMetadata.KEY_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(TrackMetadata.KEY_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(TrackMetadata.KEY_SUBTITLE);
                builder.description = bundle.getCharSequence(TrackMetadata.KEY_DESCRIPTION);
                byte[] byteArray = bundle.getByteArray(TrackMetadata.KEY_ARTWORK_DATA);
                String artworkTypeKey = TrackMetadata.KEY_ARTWORK_DATA_TYPE;
                // containsKey separates an absent artwork type, which gives null, from a stored 0,
                // because getInt returns 0 in both cases.
                Integer artworkType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
                // The artwork bytes are cloned so that later writes to the Bundle's array do not
                // reach the builder.
                builder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
                builder.artworkDataType = artworkType;
                builder.artworkUri = (Uri) bundle.getParcelable(TrackMetadata.KEY_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(TrackMetadata.KEY_WRITER);
                builder.composer = bundle.getCharSequence(TrackMetadata.KEY_COMPOSER);
                builder.conductor = bundle.getCharSequence(TrackMetadata.KEY_CONDUCTOR);
                builder.genre = bundle.getCharSequence(TrackMetadata.KEY_GENRE);
                builder.compilation = bundle.getCharSequence(TrackMetadata.KEY_COMPILATION);
                builder.station = bundle.getCharSequence(TrackMetadata.KEY_STATION);
                builder.extras = bundle.getBundle(TrackMetadata.KEY_EXTRAS);
                String str2 = TrackMetadata.KEY_USER_RATING;
                // A rating key that is present but maps to null is skipped, so userRating keeps
                // the builder's value.
                if (bundle.containsKey(str2)) {
                    Bundle ratingBundle = bundle.getBundle(str2);
                    if (ratingBundle != null) {
                        builder.userRating = (UserRating) UserRating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                String str3 = TrackMetadata.KEY_OVERALL_RATING;
                if (bundle.containsKey(str3)) {
                    Bundle ratingBundle = bundle.getBundle(str3);
                    if (ratingBundle != null) {
                        builder.overallRating = (UserRating) UserRating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                // The numeric and boolean fields from here on are set only when their key exists.
                // An absent track number therefore stays unset instead of becoming 0.
                String str4 = TrackMetadata.KEY_TRACK_NUMBER;
                if (bundle.containsKey(str4)) {
                    builder.trackNumber = Integer.valueOf(bundle.getInt(str4));
                }
                String str5 = TrackMetadata.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(str5)) {
                    builder.totalTrackCount = Integer.valueOf(bundle.getInt(str5));
                }
                String str6 = TrackMetadata.KEY_FOLDER_TYPE;
                if (bundle.containsKey(str6)) {
                    builder.folderType = Integer.valueOf(bundle.getInt(str6));
                }
                String str7 = TrackMetadata.KEY_IS_BROWSABLE;
                if (bundle.containsKey(str7)) {
                    builder.isBrowsable = Boolean.valueOf(bundle.getBoolean(str7));
                }
                String str8 = TrackMetadata.KEY_IS_PLAYABLE;
                if (bundle.containsKey(str8)) {
                    builder.isPlayable = Boolean.valueOf(bundle.getBoolean(str8));
                }
                String str9 = TrackMetadata.KEY_RECORDING_YEAR;
                if (bundle.containsKey(str9)) {
                    builder.recordingYear = Integer.valueOf(bundle.getInt(str9));
                }
                String str10 = TrackMetadata.KEY_RECORDING_MONTH;
                if (bundle.containsKey(str10)) {
                    builder.recordingMonth = Integer.valueOf(bundle.getInt(str10));
                }
                String str11 = TrackMetadata.KEY_RECORDING_DAY;
                if (bundle.containsKey(str11)) {
                    builder.recordingDay = Integer.valueOf(bundle.getInt(str11));
                }
                String str12 = TrackMetadata.KEY_RELEASE_YEAR;
                if (bundle.containsKey(str12)) {
                    builder.releaseYear = Integer.valueOf(bundle.getInt(str12));
                }
                String str13 = TrackMetadata.KEY_RELEASE_MONTH;
                if (bundle.containsKey(str13)) {
                    builder.releaseMonth = Integer.valueOf(bundle.getInt(str13));
                }
                String str14 = TrackMetadata.KEY_RELEASE_DAY;
                if (bundle.containsKey(str14)) {
                    builder.releaseDay = Integer.valueOf(bundle.getInt(str14));
                }
                String str15 = TrackMetadata.KEY_DISC_NUMBER;
                if (bundle.containsKey(str15)) {
                    builder.discNumber = Integer.valueOf(bundle.getInt(str15));
                }
                String str16 = TrackMetadata.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(str16)) {
                    builder.totalDiscCount = Integer.valueOf(bundle.getInt(str16));
                }
                String str17 = TrackMetadata.KEY_MEDIA_TYPE;
                if (bundle.containsKey(str17)) {
                    builder.mediaType = Integer.valueOf(bundle.getInt(str17));
                }
                return new TrackMetadata(builder);
            }
        }
    }

    @Override
    public KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        // Kind 1 parses KMS AEAD parameters from a key template; any other kind parses KMS
        // envelope AEAD parameters.
        int kind = this.kind;
        AeadParametersBase parameters = null;
        switch (kind) {
            case 1: {
                KeyTemplateMessage template = (KeyTemplateMessage) serialization.template;
                // Only the exact type URL that serializeParameters writes is accepted.
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    KmsAeadFormatMessage format;
                    try {
                        format = KmsAeadFormatMessage.parseFrom(template.getValue(), ExtensionRegistryHolder.empty());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                    }
                    String keyUri = format.getKeyUri();
                    // The variant is rebuilt from the template's output prefix type, which
                    // reverses serializeParameters.
                    ResultValue variant = KmsAeadProtoConverter.toVariant(template.getOutputPrefixType());
                    parameters = new KmsAeadParameters(keyUri, variant);
                } else {
                    // On a mismatch, the offending URL is passed to ParseErrors.failWithValue
                    // together with the message, and parameters stays null.
                    ParseErrors.failWithValue(template.getTypeUrl(), "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ");
                }
                return parameters;
            }
            default: {
                KeyTemplateMessage template = (KeyTemplateMessage) serialization.template;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    KmsEnvelopeAeadFormatMessage format;
                    try {
                        format = KmsEnvelopeAeadFormatMessage.parseFrom(template.getValue(), ExtensionRegistryHolder.empty());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                    }
                    // The converter combines the parsed format with the template's output prefix
                    // type to give envelope parameters.
                    parameters = KmsEnvelopeAeadProtoConverter.fromKeyFormat(format, template.getOutputPrefixType());
                } else {
                    ParseErrors.failWithValue(template.getTypeUrl(),
                            "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ");
                }
                return parameters;
            }
        }
    }

    @Override
    public Object createPrimitive(KeyBase key) throws GeneralSecurityException {
        // This method does not read kind. The key's serialization supplies the type URL that
        // selects the AEAD primitive from the registry, and the prefix that RemoteAead receives
        // together with it.
        KeySerialization serialization = ((SerializedProtoKey) key).serialization;
        Integer idRequirement = serialization.idRequirement;
        serialization.keyMaterialType.ordinal();
        AeadPrimitive primitive = (AeadPrimitive) PrimitiveRegistry.registry
                .managerFor(AeadPrimitive.class, serialization.typeUrl).getPrimitive(serialization.value);
        // The prefix depends on the output prefix ordinal: 1 gives the tagged-id form, 2 and 4 the
        // plain id form, 3 an empty prefix, and any other ordinal, 0 included, goes to
        // PrefixErrors.fail. For example, ordinal 2 with idRequirement 42 uses
        // OutputPrefix.withId(42).
        int ordinal = serialization.outputPrefixType.ordinal();
        byte[] prefix;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    prefix = OutputPrefix.EMPTY.toBytes();
                } else {
                    if (ordinal != 4) {
                        PrefixErrors.fail("unknown output prefix type");
                        return null;
                    }
                    prefix = OutputPrefix.withId(idRequirement).toBytes();
                }
            } else {
                prefix = OutputPrefix.withId(idRequirement).toBytes();
            }
        } else {
            prefix = OutputPrefix.withTaggedId(idRequirement).toBytes();
        }
        return new RemoteAead(primitive, prefix);
    }

    @Override
    public void runAction() {
        // Kind 14 runs the presenter's queued action, and any other kind runs its pending action.
        switch (this.kind) {
            case 14:
                MainActivityPresenter.handleQueuedAction();
                return;
            default:
                MainActivityPresenter.handlePendingAction();
                return;
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        // This method does not read kind and returns whatever the delegate returns for the event.
        return LogCpt.g(event);
    }

    @Override
    public com.maticoo.sdk.video.exo.l a_9(Bundle bundle) {
        // Like the method above, this ignores kind and returns the delegate's result for the
        // bundle.
        return M.a(bundle);
    }
}
