package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Adapter: the code's empty-slot marker, which {@link Composer#rememberedValue} hands out for the
 * real Composer.Empty, and Compose's VisualTransformation.None.
 */
public final class StaticPolicies {
    public static final StaticPolicies EMPTY = new StaticPolicies();
    public static final VisualTransformation noTransform = text -> VisualTransformation.Companion.getNone().filter(text);

    private StaticPolicies() {
    }
}
