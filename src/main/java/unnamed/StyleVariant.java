/*
 * Two distinct instances, primary and secondary; no fields or equals are declared, so they compare
 * by identity.
 */
package unnamed;

public final class StyleVariant implements SharedContract {
    public static final StyleVariant primary;
    public static final StyleVariant secondary;

    static {
        primary = new StyleVariant();
        secondary = new StyleVariant();
    }
}
