/*
 * Immutable holder that pairs a ConfigValue with two flags, enabled and cached, all fixed at
 * construction.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigValue config;
    public final boolean enabled;
    public final boolean cached;

    public ConfigHolder(ConfigValue config, boolean enabled, boolean cached) {
        this.config = config;
        this.enabled = enabled;
        this.cached = cached;
    }
}
