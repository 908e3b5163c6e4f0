/*
 * A modifier node that applies a hover icon to the pointer icon service resolved from this node.
 * It matches only semantics flags 3 and 4.
 */
package unnamed;

public final class StylusHoverIconModifierNode extends ModifierNodeBase {
    @Override
    public final void applyIcon(HoverIcon icon) {
        IconService holder = (IconService) Registry.currentValueOf(this, UiLocals.pointerIconService);
        // When no service is provided, the icon is dropped without an error.
        if (holder != null) {
            ((IconHost) holder).icon = icon;
        }
    }

    @Override
    public final boolean matchesType(int semanticsFlags) {
        return semanticsFlags == 3 || semanticsFlags == 4;
    }

    @Override
    public final Object getInspectorName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIconModifierNode(IconValue value, ProvidedValues providedValues) {
        super(value, providedValues);
    }
}
