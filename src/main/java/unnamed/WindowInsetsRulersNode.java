/*
 * Compose layout modifier node that measures its child with the incoming constraints and lays it
 * out at the child's own size. During layout it passes a ruler callback built with this node and
 * its insets source. getKey gives the fixed traversal key under which such nodes can be found.
 */
package unnamed;

public final class WindowInsetsRulersNode extends ModifierNode implements LayoutModifierNode, TraversableNode {
    public InsetsSource source;
    public final ModifierCallback rulerHolder;

    public WindowInsetsRulersNode(final InsetsSource source) {
        this.source = source;
        this.rulerHolder = new ModifierCallback(8, this, this.source);
    }

    @Override
    public final MeasureResult measure(final MeasureScope scope, final Measurable measurable, final long constraints) {
        final Placeable placeable = measurable.measure(constraints);
        final int width = placeable.width;
        final int height = placeable.height;
        // No alignment lines are reported. The PlacementCallback places the measured child.
        return scope.layout(width, height, EmptyMap.INSTANCE, this.rulerHolder, new PlacementCallback(placeable, 1));
    }

    @Override
    public final Object getKey() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
