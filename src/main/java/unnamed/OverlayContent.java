package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The home's banner (kind 0), shown while the server can't be reached for want of local network access. */
public final class OverlayContent implements Function2<Object, Object, Object> {
    public final int kind;
    public VisibilityState overlay;

    public OverlayContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Draws the banner whatever kind holds, with changed flags 0.
        DashboardParts.localNetworkBanner(Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
