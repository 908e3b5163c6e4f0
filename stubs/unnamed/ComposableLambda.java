package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: the code's composable lambda (key, tracked, block); a real runtime ComposableLambda does
 * the group, tracking and restart work, and calls the code's block with the code's composer.
 */
public class ComposableLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambda real;

    public ComposableLambda(int key, boolean tracked, Function2<Object, Object, Object> block) {
        real = ComposableLambdaKt.composableLambdaInstance(key, tracked,
                (Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
                    block.invoke(Composer.wrap(composer), changed);
                    return Unit.INSTANCE;
                });
    }

    public void invoke(Composer composer, int changed) {
        real.invoke(composer.real, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke(Composer.wrap(composer), ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
