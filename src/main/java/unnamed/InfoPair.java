/*
 * Immutable holder that pairs a PrimaryInfo with a SecondaryInfo. The constructor checks neither
 * value for null.
 */
package unnamed;

public final class InfoPair {

    public final PrimaryInfo primary;
    public final SecondaryInfo secondary;

    public InfoPair(PrimaryInfo primary, SecondaryInfo secondary) {
        this.secondary = secondary;
        this.primary = primary;
    }
}
