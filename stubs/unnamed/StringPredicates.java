package unnamed;

/** Adapter: the code's name for kotlin.text's startsWith(String, String, ignoreCase). */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
