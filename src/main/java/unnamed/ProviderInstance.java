/*
 * Supplies a value for type from dependency by calling ProviderFactory.create on each get. kind is
 * stored, but every branch makes the same call, so it never changes the result.
 */
package unnamed;

public final class ProviderInstance implements ValueSource {
    public final int kind;
    public final Class type;
    public final DependencyGraph dependency;

    public ProviderInstance(Class type, DependencyGraph dependency, int kind) {
        this.kind = kind;
        this.type = type;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        return switch (this.kind) {
            case 0 -> ProviderFactory.create(type, dependency);
            case 1 -> ProviderFactory.create(type, dependency);
            default -> ProviderFactory.create(type, dependency);
        };
    }
}
