/*
 * Builds a log message about an unsupported layout anchor only when get() is called, so no string
 * is concatenated otherwise; kind selects the wording.
 */
package unnamed;

public final class AnchorMessageSupplier implements CompletionListener {
    public final io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;
    public final int kind;

    public AnchorMessageSupplier(io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final Object get() {
        // Kind 0 concatenates the anchor directly, so a null anchor prints as "null". Every other
        // kind calls name(), which throws on a null anchor.
        switch (kind) {
            case 0:
                return "Unsupported SourceAnchor - " + anchor;
            default:
                return "Unsupported Anchor for SideType - " + anchor.name();
        }
    }
}
