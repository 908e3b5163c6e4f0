package unnamed;

/** Adapter: Updater.set for a layout node under the code's names; and the login screen's footer. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void applySetter(NodeSetter setter, Composer composer, Object value) {
        setter.set(composer.real, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void finishKey(Composer composer) {
    }

    /** The login screen's footer. */
    public static void footer(Modifier modifier, Composer composer, int changed, int defaults) {
        LoginParts.footer(modifier, composer.real, changed);
    }
}
