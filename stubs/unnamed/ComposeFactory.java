package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** Adapter: Compose's padding, align-in-Box and modifier materializing under the code's names. */
public final class ComposeFactory {
    private ComposeFactory() {
    }

    /** padding(horizontal, vertical); bit 1 of defaults leaves vertical at 0. */
    public static SizeModifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return ComposeCalls.padding(modifier, horizontal, (defaults & 2) != 0 ? 0 : vertical);
    }

    /** padding(start, top, end, bottom); a set bit of defaults leaves that side at 0. */
    public static SizeModifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeCalls.padding(modifier, (defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top,
                (defaults & 4) != 0 ? 0 : end, (defaults & 8) != 0 ? 0 : bottom);
    }

    public static SizeModifier materialize(Composer composer, Modifier modifier) {
        return new SizeModifier(ComposedModifierKt.materializeModifier(composer.real, modifier));
    }

    /** The modifier aligned to the centre of the Box the scope belongs to. */
    public static SizeModifier withinScope(Modifier modifier, BoxScope scope) {
        return ComposeCalls.align(scope.real, modifier);
    }
}
