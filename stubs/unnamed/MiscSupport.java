package unnamed;

/** Adapter: Updater.set for a layout node, and the steps around it, under the code's names; see {@link NodeSetter}. */
public final class MiscSupport {
    private MiscSupport() {
    }

    /** setCompositeKeyHash(hash, composer, setter, composer). */
    public static void updateHash(int hash, Composer composer, NodeSetter setter, Composer unused) {
        NodeUpdater.set(setter, composer, hash);
    }

    /** Kotlin's string template "prefix" + value + "suffix". */
    public static String surround(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    /** Kotlin's string template a + b + c. */
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
