/*
 * Abstract base that passes null for all ten ClippedSource constructor arguments.
 */
package unnamed;

public abstract class BaseDescriptor extends ClippedSource implements DescriptorType {
    protected BaseDescriptor() {
        super(null, null, null, null, null, null, null, null, null, null);
    }
}
