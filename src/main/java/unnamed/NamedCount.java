/*
 * Immutable pair of a name and an int count, exposed as a NamedValue.
 */
package unnamed;

public final class NamedCount implements NamedValue {
    public final int count;
    public final String name;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

}
