package unnamed;

import kotlin.collections.CollectionsKt;

/** Adapter: Kotlin's collectionSizeOrDefault, with the default capacity Kotlin's own callers pass. */
public final class IterablesKt {
    private IterablesKt() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
