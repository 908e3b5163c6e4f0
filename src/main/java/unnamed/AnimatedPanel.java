/*
 * Composable content lambda that emits one layout node whose modifier draws a styled surface
 * (shape, elevation-adjusted color, border) and makes it selectable with a click action, then
 * composes content inside that node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedPanel implements Function2 {
    public UiModifier modifier;
    public PanelShape shape;
    public long color;
    public float elevation;
    public BorderStyle border;
    public boolean selected;
    public InteractionTracker interactionSource;
    public boolean enabled;
    public Action onClick;
    public ContentSlot content;

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        int changed = ((Number) p1).intValue();
        // shouldExecute gets changed & 1 and whether changed & 3 differs from 2; when it returns
        // false nothing is emitted and the existing group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            StaticEntry appState = StaticEntries.DEFAULT;
            // The final toPixels(0.0F) converts a zero size through the unit converter read from
            // the composition locals.
            UiModifier panelModifier = SurfaceStyles.styled(this.modifier.then(ModifierElements.DEFAULT), this.shape, SurfaceStyles.resolveColor(this.color, this.elevation, composer), this.border, ((UnitConverter) composer.consume(Locals.UNIT_CONVERTER)).toPixels(0.0F));
            UiModifier summary = Modifiers.decorate(ComponentBase.selectable(panelModifier, this.selected, this.interactionSource, Indications.create(false, 0.0F, 7), this.enabled, this.onClick));
            LayoutPolicy maxWidth = LayoutPolicies.create(LayoutConstants.DEFAULT_ALIGNMENT, true);
            int applier = CompositeKeys.currentHash(composer);
            CompositionToken compositionLocalMap = composer.currentLocals();
            UiModifier restartGroup = Modifiers.materialize(composer, summary);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            // When inserting, a new layout node is created; otherwise the previous node is reused
            // and only its properties are updated below.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetter.MEASURE_POLICY, composer, maxWidth);
            Updaters.set(NodeSetter.LOCALS, composer, compositionLocalMap);
            NodeSetter keyHashSetter = NodeSetter.KEY_HASH;
            // The key hash is reapplied only on insert or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), applier)) {
                KeyHashUpdates.apply(applier, composer, applier, keyHashSetter);
            }
            Updaters.set(NodeSetter.MODIFIER, composer, restartGroup);
            // content runs after the node's properties are set and before end(true) closes the
            // node, so what it emits goes inside this node.
            this.content.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
