package unnamed;

/**
 * Static table used to map enum positions to switch cases, built once when the class loads.
 */
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries past index 1 keep the default 0, which falls to the switch's default branch.
        int[] mapping = new int[EnumOrdinals.values(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
