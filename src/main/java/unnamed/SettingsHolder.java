/*
 * Wraps a ValueList taken from a builder's payload, with a shared DEFAULT built from a fresh
 * RtspSessionHandler; equality and hashing depend only on that list.
 */
package unnamed;

import java.util.Objects;

public final class SettingsHolder {
    public final ValueList settings;

    public SettingsHolder(RtspSessionHandler builder) {
        // The payload must already be a ValueList, or the cast throws ClassCastException.
        this.settings = (ValueList) builder.payload;
    }

    /**
     * Default settings.
     */
    public static final SettingsHolder DEFAULT;

    static {
        RtspSessionHandler builder = new RtspSessionHandler((byte) 0, 14);
        builder.payload = ValueList.of(1, 5);
        DEFAULT = new SettingsHolder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsHolder
                && this.settings.equals(((SettingsHolder) other).settings);
    }

    @Override
    public int hashCode() {
        // Each argument besides settings is constant, so equal holders still produce equal hashes.
        return Objects.hash(settings, null, null, true, true, true, true);
    }
}
