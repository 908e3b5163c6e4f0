/*
 * Provides theme values to a block of composable content. ThemedSurface puts colors, a ShapeSet, a
 * SpacingScale, the styles as typography, a ripple indication and selection colors into
 * composition locals, then runs the body inside them. ThemedSurfaceDefault takes the SpacingScale
 * and ShapeSet from the current locals and forwards to ThemedSurface with its change flags
 * repacked. Both hand their arguments to a restart action stored on the recompose scope.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ThemedSurfaces {

    /**
     * ThemedSurface fills this local with its ShapeSet, and ThemedSurfaceDefault reads it back.
     */
    public static final ProvidableLocal compactDensity;

    static {
        LocalDefaultFactory firstSource = new LocalDefaultFactory(3);
        new ProvidableLocal(firstSource);
        LocalDefaultFactory secondSource = new LocalDefaultFactory(4);
        compactDensity = new ProvidableLocal(secondSource);
    }

    /**
     * backgroundColor is the composer and contentColor carries the caller's change flags. Each
     * argument owns a 3-bit slot starting at bit 1, from colorScheme at bits 1-3 to modifier at
     * bits 13-15.
     */
    public static final void ThemedSurface(
            ThemeColors colorScheme,
            ShapeSet shapeSet,
            SpacingScale spacingScale,
            ThemeStyles content,
            ComposableLambda modifier,
            Composer backgroundColor,
            int contentColor) {

        backgroundColor.startRestartGroup(904511636);
        int dirty = contentColor;

        // When the caller leaves a slot at 0, the composer compares the argument itself and stores
        // 4 for changed or 2 for unchanged, shifted into that slot. For example, an unchanged
        // shapeSet adds 16.
        if ((contentColor & 6) == 0) {
            dirty |= (backgroundColor.changed(colorScheme) ? 4 : 2);
        }
        if ((contentColor & 48) == 0) {
            dirty |= (backgroundColor.changed(shapeSet) ? 32 : 16);
        }
        if ((contentColor & 384) == 0) {
            dirty |= (backgroundColor.changed(spacingScale) ? 256 : 128);
        }
        if ((contentColor & 3072) == 0) {
            dirty |= (backgroundColor.changed(content) ? 2048 : 1024);
        }
        if ((24576 & contentColor) == 0) {
            dirty |= (backgroundColor.changedInstance(modifier) ? 16384 : 8192);
        }

        // The body is skipped only when bit 0 is clear and every slot has its 2 bit set, as when
        // all five are unchanged: 2 + 16 + 128 + 1024 + 8192 = 9362. A changed argument stores 4,
        // leaves that bit clear and forces the body to run.
        if (!backgroundColor.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            backgroundColor.skipToGroupEnd();
        } else {
            backgroundColor.startDefaults();
            if ((contentColor & 1) != 0 && !backgroundColor.getDefaultsInvalid()) {
                backgroundColor.skipToGroupEnd();
            }
            backgroundColor.endDefaults();

            // A new ripple is built on every run of the body. Only the selection colors are
            // remembered.
            RippleIndication ripple = Ripples.ripple(false, 0.0F, 7);
            long primaryKey = colorScheme.primary;
            // Selection colors are keyed on the primary color. When primary changes, a new
            // SelectionColors pairs it with the same color at alpha 0.4.
            boolean primaryChanged = backgroundColor.changed(primaryKey);
            Object selectionColors = backgroundColor.rememberedValue();
            if (primaryChanged || selectionColors == StaticPolicies.EMPTY) {
                selectionColors = new SelectionColors(primaryKey, Colors.withAlpha(0.4F, primaryKey));
                backgroundColor.updateRememberedValue(selectionColors);
            }

            // Six locals are provided together: the color scheme, the ShapeSet through
            // compactDensity, the ripple, the SpacingScale through localShapes, the selection
            // colors and the styles as typography.
            ProvidedValue[] provided = new ProvidedValue[6];
            provided[0] = ColorSchemeLocals.localColorScheme.provides(colorScheme);
            provided[1] = compactDensity.provides(shapeSet);
            provided[2] = IndicationLocals.localIndication.provides(ripple);
            provided[3] = ShapeResolver.localShapes.provides(spacingScale);
            provided[4] = SelectionColorLocals.localTextSelectionColors.provides((SelectionColors) selectionColors);
            provided[5] = TypographyLocals.localTypography.provides(content);

            // The styles and body go into a remembered lambda that provide runs with these six
            // values in place.
            ThemedContent themedContent = new ThemedContent(1);
            themedContent.styles = content;
            themedContent.body = modifier;
            VarHandle.storeStoreFence();
            LocalProviders.provide(provided, ComposableLambdas.rememberLambda(-1750539308, themedContent, backgroundColor), backgroundColor, 56);
        }

        // When the composer returns a scope, it receives every argument together with the caller's
        // original flags, not dirty.
        RecomposeScope scope = backgroundColor.endRestartGroup();
        if (scope != null) {
            SurfaceRestartAction restart = new SurfaceRestartAction(1);
            restart.colors = colorScheme;
            restart.shapes = shapeSet;
            restart.spacing = spacingScale;
            restart.styles = content;
            restart.body = modifier;
            restart.changedFlags = contentColor;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }

    /**
     * Uses the same slot layout as ThemedSurface but for four arguments, with spacingScale in the
     * second slot.
     */
    public static final void ThemedSurfaceDefault(
            ThemeColors colorScheme,
            SpacingScale spacingScale,
            ThemeStyles content,
            ComposableLambda modifier,
            Composer backgroundColor,
            int contentColor) {

        backgroundColor.startRestartGroup(-449719819);
        int dirty = contentColor;

        if ((contentColor & 6) == 0) {
            dirty |= (backgroundColor.changed(colorScheme) ? 4 : 2);
        }
        if ((contentColor & 48) == 0) {
            // spacingScale's slot is set to the unchanged value 16 without a comparison, because
            // the value used comes from the locals below.
            dirty |= 16;
        }
        if ((contentColor & 384) == 0) {
            dirty |= (backgroundColor.changed(content) ? 256 : 128);
        }
        if ((contentColor & 3072) == 0) {
            dirty |= (backgroundColor.changedInstance(modifier) ? 2048 : 1024);
        }

        // 1171 is 1 + 2 + 16 + 128 + 1024, the unchanged pattern for four slots. The forced 16
        // keeps spacingScale from blocking a skip.
        if (!backgroundColor.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            backgroundColor.skipToGroupEnd();
        } else {
            backgroundColor.startDefaults();
            SpacingScale initialSpacingScale = spacingScale;
            if ((contentColor & 1) != 0 && !backgroundColor.getDefaultsInvalid()) {
                backgroundColor.skipToGroupEnd();
            } else {
                // Here the passed spacingScale is ignored and the value comes from
                // ShapeResolver.localShapes.
                initialSpacingScale = (SpacingScale) backgroundColor.consume(ShapeResolver.localShapes);
            }

            // -113 clears bits 4-6, which removes spacingScale's slot from the flags.
            int flags = dirty & -113;
            SpacingScale resolvedSpacing = initialSpacingScale;

            backgroundColor.endDefaults();

            // The ShapeSet is whatever compactDensity holds at this point in the composition.
            ShapeSet shapes = (ShapeSet) backgroundColor.consume(compactDensity);
            // Shifting by 3 moves content's slot from bits 7-9 to bits 10-12 and modifier's from
            // bits 10-12 to bits 13-15, where ThemedSurface expects them. colorScheme stays at
            // bits 1-3, and the shapeSet and spacingScale slots stay 0, so ThemedSurface compares
            // those two itself.
            int shifted = flags << 3;
            ThemedSurface(
                    colorScheme,
                    shapes,
                    resolvedSpacing,
                    content,
                    modifier,
                    backgroundColor,
                    (flags & 14)
                            | (shifted & 7168)
                            | (shifted & 57344));
            // Reassigned so the restart action below captures the resolved spacing instead of the
            // argument.
            spacingScale = resolvedSpacing;
        }

        RecomposeScope scope = backgroundColor.endRestartGroup();
        if (scope != null) {
            DefaultSurfaceRestartAction restart = new DefaultSurfaceRestartAction(3);
            restart.colors = colorScheme;
            restart.spacing = spacingScale;
            restart.styles = content;
            restart.body = modifier;
            // The restart action keeps the caller's flags, not the repacked ones.
            restart.changedFlags = contentColor;
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }
}
