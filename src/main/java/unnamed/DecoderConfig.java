/*
 * Immutable bundle of decoder parameters set once in the constructor. Both factory methods copy a
 * subset of them into a new DecoderSettings.
 */
package unnamed;

public final class DecoderConfig {
    public final boolean isLossless;
    public final int bufferSize;
    public final int encoding;
    public final Object extra;
    public final int frameSize;
    public final boolean isEnabled;
    public final boolean isStereo;
    public final int channelCount;
    public final int mode;
    public final int maxBitrate;
    public final Object payload;
    public final int sampleRate;

    public DecoderConfig(Object payload, int encoding, int mode, int sampleRate, int channelCount, int maxBitrate,
                         int bufferSize, int frameSize, Object extra, boolean isLossless, boolean isStereo,
                         boolean isEnabled) {
        this.payload = payload;
        this.encoding = encoding;
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.maxBitrate = maxBitrate;
        this.bufferSize = bufferSize;
        this.frameSize = frameSize;
        this.extra = extra;
        this.isLossless = isLossless;
        this.isStereo = isStereo;
        this.isEnabled = isEnabled;
    }

    public DecoderSettings createSettings() {
        // The last argument is true only when mode is 1. payload, encoding, sampleRate, extra,
        // isLossless and the isStereo field are not passed on.
        boolean zIsStereo = mode == 1;
        return new DecoderSettings(bufferSize, channelCount, maxBitrate, frameSize, isEnabled, zIsStereo);
    }

    /**
     * Passes exactly the same values as createSettings, and each call creates a separate
     * DecoderSettings instance.
     */
    public DecoderSettings createSettingsCopy() {
        boolean zIsStereo = mode == 1;
        return new DecoderSettings(bufferSize, channelCount, maxBitrate, frameSize, isEnabled, zIsStereo);
    }
}
