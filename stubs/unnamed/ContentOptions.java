package unnamed;

/** Adapter: another name for the code's modifier type (the login content's modifier); see {@link Modifier}. */
public abstract class ContentOptions extends UiModifier {
}
