/*
 * Holds one BaseConfig reference, fixed at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final BaseConfig config;

    public ConfigHolder2(BaseConfig config) {
        this.config = config;
    }
}
