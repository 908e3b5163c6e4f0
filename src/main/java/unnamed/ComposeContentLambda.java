/*
 * Renders one dashboard section as a two-argument Compose lambda, with switchId choosing which: an
 * alert, a pool list, boot info, system config, or network info for any other id. The three
 * mutable fields carry that section's data, a flag and a message, and invoke casts them to the
 * types the chosen case expects. Every case except 0 first asks the composer whether to run, using
 * the changed bits, and otherwise skips to the end of its group. When it runs, it shows the data
 * if present, else a loading indicator if the flag is set, else a retry message, each inside its
 * own replaceable group.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Case 0 passes this as its dismissing argument; every other case reads it as the loading flag
     * and consults it only when there is no data.
     */
    public boolean showEmptyState;
    /**
     * Cast per case to AlertInfo, a List of PoolSummary, BootInfo, SystemConfig, or NetworkInfo in
     * the default case; a mismatched type throws ClassCastException.
     */
    public Object content;
    /**
     * A Producer used as the dismiss callback in case 0, and a nullable error String in the other
     * cases.
     */
    public Object message;
    /**
     * Fixed at construction; ids other than 0, 1, 4 and 5 all fall to the default branch.
     */
    public final int switchId;

    public ComposeContentLambda(int switchId) {
        this.switchId = switchId;
    }

    // Each case renders one section: its content, a loading indicator, or a fallback message.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fallback shown by cases 4, 5 and the default when message is null; case 1 uses its own
        // fallback text instead.
        String infoText = "Information unavailable.";
        Unit result = Unit.INSTANCE;
        switch (switchId) {
            case 0: {
                AlertInfo alert = (AlertInfo) this.content;
                boolean dismissing = this.showEmptyState;
                Producer onDismiss = (Producer) this.message;
                // Case 0 only casts changedArg to check it. The callee gets a fixed
                // changed value, not the caller's bits.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Registry.render(alert, dismissing, onDismiss, composer, Flags.of(1));
                return result;
            }
            case 1: {
                List pools = (List) this.content;
                boolean loading = this.showEmptyState;
                String errorMessage = (String) this.message;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2:
                // changed = 2 passes (0, false), changed = 3 passes (1, true). When it returns
                // false the whole section is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A non-empty list is shown even while loading; the loading flag matters only
                    // once the list is empty.
                    if (!pools.isEmpty()) {
                        composer.startReplaceableGroup(-363231012);
                        // The layout policy for the pool container is built with 16 units of
                        // padding and START alignment, then attached to the node below.
                        MeasurePolicy measurePolicy = ComposeBoxFactory.create(ComponentBase.padding(16.0F), LayoutConstants.START, composer, 6);
                        // The composite key hash and composition token are read before startNode
                        // so they can be written into the node being emitted.
                        int hash = Long.hashCode(composer.compositeKeyHash);
                        CompositionToken token = composer.compositionToken();
                        Modifier modifier = ComposeFactory.modifier(composer, androidx.compose.ui.Modifier.Companion);
                        ComposeUiNode.Companion.getClass();
                        composer.startNode();
                        // A node is created only while inserting. Otherwise the existing node is
                        // reused and the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(NodeSetter.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, token and hash are set before endNode. The modifier is set only
                        // after it.
                        NodeUpdater.set(NodeSetter.MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(NodeSetter.LOCALS, composer, token);
                        NodeUpdater.set(NodeSetter.KEY_HASH, composer, hash);
                        NodeUpdater.endNode(composer);
                        NodeUpdater.set(NodeSetter.MODIFIER, composer, modifier);
                        // The item loop gets its own replaceable group; each PoolSummary is drawn
                        // in list order with changed value 0.
                        composer.startReplaceableGroup(-2068392722);
                        Iterator iterator = pools.iterator();
                        while (iterator.hasNext()) {
                            DashboardSections.poolUsageDetail((PoolSummary) iterator.next(), composer, 0);
                        }
                        // Three groups are closed here, ending with group -363231012 opened at the
                        // top of this branch; the middle call is the only one passing true, and
                        // every group opened in this branch must be closed before returning.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (loading) {
                        composer.startReplaceableGroup(-363226137);
                        DashboardSections.loadingIndicator(0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-363225000);
                        // An error message, when present, replaces the default pool text.
                        DashboardSections.messageWithRetry(errorMessage == null ? "No pool found." : errorMessage, null, composer, 48);
                        composer.endGroup(false);
                    }
                } else {
                    // Reached when shouldExecute returns false: the composer keeps the previous
                    // output of this group and nothing in the branch above is called.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 4: {
                BootInfo bootInfo = (BootInfo) this.content;
                boolean loading = this.showEmptyState;
                String errorMessage = (String) this.message;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // Boot info wins over the loading flag; a null bootInfo with loading true
                    // shows the indicator instead.
                    if (bootInfo != null) {
                        composer.startReplaceableGroup(-15027974);
                        MathUtils.showBootInfo(bootInfo, composer, 8);
                        composer.endGroup(false);
                    } else if (loading) {
                        composer.startReplaceableGroup(-15025967);
                        DashboardSections.loadingIndicator(0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-15024588);
                        // A non-null error message replaces the default unavailable text; infoText
                        // is local, so the replacement lasts only for this call.
                        if (errorMessage != null) {
                            infoText = errorMessage;
                        }
                        DashboardSections.messageWithRetry(infoText, null, composer, 48);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 5: {
                SystemConfig systemConfig = (SystemConfig) this.content;
                boolean loading = this.showEmptyState;
                String errorMessage = (String) this.message;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    if (systemConfig != null) {
                        composer.startReplaceableGroup(-582467518);
                        // Six rows are emitted in a fixed order; ports go through String.valueOf,
                        // the redirect flag becomes Yes or No, and the protocol list is joined
                        // with ", ".
                        DashboardSections.keyValueRow("Timezone", systemConfig.timezone, composer, 6);
                        DashboardSections.keyValueRow("Keyboard", systemConfig.keyboard, composer, 6);
                        DashboardSections.keyValueRow("HTTP port", String.valueOf(systemConfig.httpPort), composer, 6);
                        DashboardSections.keyValueRow("HTTPS port", String.valueOf(systemConfig.httpsPort), composer, 6);
                        DashboardSections.keyValueRow("HTTPS redirect", systemConfig.httpsRedirect ? "Yes" : "No", composer, 6);
                        DashboardSections.keyValueRow("HTTPS protocols", CollectionHelpers.joinToString(systemConfig.httpsProtocols, ", ", null, null, null, 62), composer, 6);
                        composer.endGroup(false);
                    } else if (loading) {
                        // The loading and message groups use keys distinct from the data group
                        // key, so the composer can tell the three outcomes apart.
                        composer.startReplaceableGroup(-1265697783);
                        DashboardSections.loadingIndicator(0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1265696399);
                        if (errorMessage != null) {
                            infoText = errorMessage;
                        }
                        DashboardSections.messageWithRetry(infoText, null, composer, 48);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Any switchId not matched above, including 2 and 3, reaches this case and treats
                // content as NetworkInfo.
                NetworkInfo networkInfo = (NetworkInfo) this.content;
                boolean loading = this.showEmptyState;
                String errorMessage = (String) this.message;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // Same order as the other sections: network info, then the loading indicator,
                    // then the error or unavailable message.
                    if (networkInfo != null) {
                        composer.startReplaceableGroup(689832449);
                        MathUtils.showNetworkInfo(networkInfo, composer, 0);
                        composer.endGroup(false);
                    } else if (loading) {
                        composer.startReplaceableGroup(689834738);
                        DashboardSections.loadingIndicator(0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(689836120);
                        if (errorMessage != null) {
                            infoText = errorMessage;
                        }
                        DashboardSections.messageWithRetry(infoText, null, composer, 48);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
