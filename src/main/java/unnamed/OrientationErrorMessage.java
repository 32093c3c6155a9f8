/*
 * Builds, on each get call, an error text naming the unsupported orientation; every kind value
 * yields the same text.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering;

public final class OrientationErrorMessage implements Getter {
    public final int kind;
    public final Rendering.Orientation orientation;

    public OrientationErrorMessage(final Rendering.Orientation orientation, final int kind) {
        this.kind = kind;
        this.orientation = orientation;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                // A null orientation throws here, not at construction.
                return "Unsupported Orientation - " + this.orientation.name();
            }
            case 0: {
                return "Unsupported Orientation - " + this.orientation.name();
            }
        }
    }
}
