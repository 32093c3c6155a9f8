/*
 * Three-valued touch setting; reordering the constants changes their ordinals.
 */
package unnamed;

public enum TouchMode {
    OFF,
    ON_TOUCH,
    ON;

    private TouchMode() {
    }
}
