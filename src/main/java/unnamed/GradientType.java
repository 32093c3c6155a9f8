/*
 * Names three gradient kinds, each returning a lowercase string key through getKey.
 */
package unnamed;

public enum GradientType implements EnumEntry {
    Linear("linear"), Radial("radial"), Bilinear("bilinear");

    public final String key;

    GradientType(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return this.key;
    }
}
