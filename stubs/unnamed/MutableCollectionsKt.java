package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Adapter: Kotlin's MutableCollection.addAll(Iterable) under the code's name. */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {
    }

    @SuppressWarnings("unchecked")
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
