package unnamed;

/** Adapter: another name for the code's modifier type; see {@link Modifier}. */
public abstract class UiModifier extends Modifier {
}
