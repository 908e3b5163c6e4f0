/*
 * Hands the captured enabled and visible flags and content slot, with the composer from the first
 * argument, to EffectRunner.runEffect, then returns Unit; the second argument is unused.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeEffectLambda implements Function2 {
    public boolean enabled;
    public boolean visible;
    public ContentSlot content;

    @Override
    public final Object invoke(Object obj, Object obj2) {

        boolean z = enabled;
        boolean z2 = visible;
        ContentSlot feedState = content;
        Composer composer = (Composer) obj;

        EffectRunner.runEffect(z, z2, feedState, composer, Flags.key(385));

        return Unit.INSTANCE;

    }
}
