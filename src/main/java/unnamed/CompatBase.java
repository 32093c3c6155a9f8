/*
 * A final subclass of lw4 that declares nothing of its own.
 */
package unnamed;

public final class CompatBase extends lw4 {
}
