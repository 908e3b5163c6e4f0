/*
 * Composable body that draws the Drawable in drawable through StaticPolicies.drawableRenderer. The
 * composer arrives as the second argument and the change mask as the third; the first argument is
 * ignored. Both kind branches run identical code.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;

public final class DrawableLambda implements Callback3 {
    public Drawable drawable;
    public final int kind;

    public DrawableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) arg1;
                    int changed = ((Number) arg2).intValue();
                    // The second test is false only when bit 4 of changed is set and bit 0 is
                    // clear. For example, 16 gives false, while 17 or 0 give true. When
                    // shouldCompose declines, skipGroup keeps the composer's position in step.
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                        StaticPolicies.drawableRenderer.render(drawable, composer, 48);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) arg1;
                    int changed = ((Number) arg2).intValue();
                    if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                        StaticPolicies.drawableRenderer.render(drawable, composer, 48);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
