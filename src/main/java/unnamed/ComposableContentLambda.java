/*
 * Supplies composable content for one of two layouts, picked by tag and fed by fields the creator
 * sets before the first call. Tag 0 emits a row holding an optional icon tinted with an animated
 * selected or unselected content color, a 12-wide spacer, and a weighted box that draws the
 * indicator slot tinted with an animated indicator color. Any other tag hands the same fields to
 * ComposeDefaults.iconContent. Each call receives a Composer and an int of flags and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public boolean selected;
    /**
     * The runtime types of icon, colors and indicator depend on tag: for 0 they are cast to
     * Function2, SelectionColors and ContentSlot, otherwise to Brush, ChipColors and Animation, so
     * a mismatched tag fails with ClassCastException.
     */
    public Object icon;
    public Object colors;
    public Object indicator;
    /**
     * 0 selects the row layout; every other value selects the icon-content path.
     */
    public final int tag;

    public ComposableContentLambda(int i9) {
        this.tag = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long packedValue;
        ReadableState readableStateAnimateColorAsState;
        long packedValue2;
        ReadableState readableStateAnimateColorAsState2;
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The body runs only when the composer allows it, otherwise skipToGroupEnd keeps
                // what was composed before; the second argument is false exactly when the two low
                // flag bits equal 2.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    Modifier modifierPadding = Helpers.padding(modifier, 16.0f, 0.0f, 24.0f, 0.0f, 10);
                    BiasAlignment biasAlignment = ComposeDefaults.defaultAlignment;
                    Function2 icon = (Function2) this.icon;
                    boolean z6 = this.selected;
                    ContentSlot contentSlot = (ContentSlot) this.indicator;
                    SelectionColors selectionColors = (SelectionColors) this.colors;
                    RowColumnMeasurePolicy measurePolicyRememberBoxMeasure = RowMeasure.rowMeasurePolicy(ComponentBase.defaultArrangement, biasAlignment, composer, 48);
                    // The hash and local map are captured before the node is started and are
                    // written into it below.
                    int currentHash = ComposerUtils.currentHash(composer);
                    CompositionToken locals = composer.getLocalMap();
                    Modifier modifierApplyLayout = Helpers.applyLayout(composer, modifierPadding);
                    // When inserting, a fresh node is created; on recomposition the existing node
                    // is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.set(ComposeDefaults.setModifier, composer, measurePolicyRememberBoxMeasure);
                    CommonUtils.set(ComposeDefaults.setDensity, composer, locals);
                    Updater updater = ComposeDefaults.setCompositeKey;
                    // The composite key is written only on first insertion or when the stored key
                    // differs.
                    if (composer.inserting || !ComposeUtils.areEqual(composer.currentKey(), currentHash)) {
                        KeyUpdates.updateKey(currentHash, composer, currentHash, updater);
                    }
                    CommonUtils.set(ComposeDefaults.setMeasurePolicy, composer, modifierApplyLayout);
                    // Both branches open a group with its own key, the else branch an empty one,
                    // so the group structure stays consistent whether or not an icon is present.
                    if (icon != null) {
                        composer.startGroup(-2013920011);
                        composer.startGroup(1141354218);
                        // The icon is tinted with the animated state's current value rather than
                        // the raw target color.
                        if (z6) {
                            packedValue2 = selectionColors.selectedContent;
                            readableStateAnimateColorAsState2 = AnimationUtils.animateColorAsState(Color.of(packedValue2), composer);
                        } else {
                            packedValue2 = selectionColors.unselectedContent;
                            readableStateAnimateColorAsState2 = AnimationUtils.animateColorAsState(Color.of(packedValue2), composer);
                        }
                        composer.endGroup(false);
                        ComposeUtils.drawIcon(BrushFactory.INSTANCE.solid(Color.of(((Color) readableStateAnimateColorAsState2.getValue()).packedValue)), icon, composer, 8);
                        // A 12-unit gap separates the icon from the indicator box and is emitted
                        // only when there is an icon.
                        Spacers.spacer(composer, SizeModifiers.width(modifier, 12.0f));
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-2013707630);
                        composer.endGroup(false);
                    }
                    // The box sizes by weight inside the row, taking the space left after the icon
                    // and spacer.
                    WeightModifier weightModifier2 = new WeightModifier(1.0f, true);
                    MeasurePolicy measurePolicyRememberMeasurePolicy = BoxMeasure.rememberMeasurePolicy(ComposeDefaults.boxAlignment, false);
                    int currentHash2 = ComposerUtils.currentHash(composer);
                    CompositionToken locals2 = composer.getLocalMap();
                    Modifier modifierApplyLayout2 = Helpers.applyLayout(composer, weightModifier2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.set(ComposeDefaults.setModifier, composer, measurePolicyRememberMeasurePolicy);
                    CommonUtils.set(ComposeDefaults.setDensity, composer, locals2);
                    if (composer.inserting || !ComposeUtils.areEqual(composer.currentKey(), currentHash2)) {
                        KeyUpdates.updateKey(currentHash2, composer, currentHash2, updater);
                    }
                    CommonUtils.set(ComposeDefaults.setMeasurePolicy, composer, modifierApplyLayout2);
                    // The indicator color follows the same selected or unselected choice, using
                    // the indicator entries of SelectionColors.
                    composer.startGroup(1275109558);
                    if (z6) {
                        packedValue = selectionColors.selectedIndicator;
                        readableStateAnimateColorAsState = AnimationUtils.animateColorAsState(Color.of(packedValue), composer);
                    } else {
                        packedValue = selectionColors.unselectedIndicator;
                        readableStateAnimateColorAsState = AnimationUtils.animateColorAsState(Color.of(packedValue), composer);
                    }
                    composer.endGroup(false);
                    ComposeUtils.drawIcon(BrushFactory.INSTANCE.solid(Color.of(((Color) readableStateAnimateColorAsState.getValue()).packedValue)), contentSlot, composer, 8);
                    // Closes the box node; the empty group and the final endGroup(true) below
                    // close the row node.
                    composer.endGroup(true);
                    composer.startGroup(-2013238414);
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    boolean z10 = this.selected;
                    ChipColors chipColors = (ChipColors) this.colors;
                    Animation animation = (Animation) this.indicator;
                    // Passes selected, the brush, chip colors and animation straight through; the
                    // remaining literal arguments are the same on every call.
                    ComposeDefaults.iconContent.render(z10, (Brush) this.icon, null, chipColors, animation, 0.0f, 0.0f, composer2, 100663296, 200);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
