/*
 * Stores the arguments of one cardContent call so that the call can be replayed later as a
 * two-argument function that takes a composer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {

    public Host modifier;
    public String title;
    public String subtitle;
    public String caption;
    public boolean enabled;
    public Function1 icon;
    public Function1 trailing;
    public Function1 content;
    public Modifier colors;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is ignored. Each call forwards the stored fields unchanged and
        // passes updateChangedFlags(1) as the changed flags.
        ComponentBase.cardContent(this.modifier, this.title, this.subtitle, this.caption, this.enabled, this.icon, this.trailing, this.content, this.colors, (Composer) p1, Flags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
