package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Adapter: the code's composable lambda (key, tracked, block). A real runtime ComposableLambda
 * does the group, tracking and restart work; it calls the code's block with the code's composer,
 * and the code (or the real library) calls it with either composer. Takes no, one or two
 * receiver arguments before the composer.
 */
public class ComposableLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambda real;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block(block)));
    }

    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        this.real = real;
    }

    /** The real runtime's rememberComposableLambda, under the code's argument order. */
    public static ContentSlot remember(int key, Object block, Object composer) {
        return new ContentSlot(ComposableLambdaKt.rememberComposableLambda(key, true, block(block), Composer.unwrap(composer), 0));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return real.invoke(Composer.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return real.invoke(p1, Composer.unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return real.invoke(p1, p2, Composer.unwrap(composer), (Integer) changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableLambda && ((ComposableLambda) other).real == real;
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    /**
     * The code's block as the real runtime calls it: with the code's composer. One class per
     * arity, since Kotlin's function casts go by the first FunctionN a class implements.
     */
    @SuppressWarnings("unchecked")
    static Object block(Object block) {
        if (block instanceof Function4) {
            return (Function4<Object, Object, Object, Object, Object>) (p1, p2, composer, changed) ->
                    ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, Composer.wrap(composer), changed);
        }
        if (block instanceof Function3) {
            return (Function3<Object, Object, Object, Object>) (p1, composer, changed) ->
                    ((Function3<Object, Object, Object, Object>) block).invoke(p1, Composer.wrap(composer), changed);
        }
        return (Function2<Object, Object, Object>) (composer, changed) ->
                ((Function2<Object, Object, Object>) block).invoke(Composer.wrap(composer), changed);
    }
}
