package unnamed;

import kotlin.jvm.functions.Function2;

/** Adapter: the code's other name for a composable lambda. */
public class ContentSlot extends ComposableLambda {
    public ContentSlot(int key, boolean tracked, Function2<Object, Object, Object> block) {
        super(key, tracked, block);
    }
}
