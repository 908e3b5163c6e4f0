/*
 * Composable lambda for the system-information section. With kind 0 it renders the body: a column
 * of key-value rows when systemInfo is set, otherwise a loading indicator while isLoading is true,
 * otherwise an error message with a retry action. Any other kind calls
 * DashboardSections.systemSection with the same four fields. The constructor sets only kind, so
 * the four fields must be assigned before invoke runs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SystemInfoCard implements Function2 {
    public SystemInfo systemInfo;
    public boolean isLoading;
    public String errorMessage;
    public Producer onRetry;
    public final int kind;

    public SystemInfoCard(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                SystemInfo info = this.systemInfo;
                boolean loading = this.isLoading;
                String message = this.errorMessage;
                Producer retry = this.onRetry;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the composer declines to run the body, the whole group is skipped instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (info != null) {
                        // Each of the three states opens a replace group with its own key, so
                        // switching between states replaces the content instead of reusing it.
                        composer.startReplaceGroup(752746858);
                        // A column with 4 spacing between rows, aligned to the start.
                        LayoutPolicy policy = DividerKt.columnMeasurePolicy(Arrangements.spacedBy(4.0F),
                                LayoutConstants.START, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionToken locals = composer.currentCompositionLocalMap();
                        Modifier modifier = ComposeFactory.materializeModifier(composer, androidx.compose.ui.Modifier.Companion);
                        composer.startReusableNode();
                        // A node is created while inserting and reused otherwise; its properties
                        // are then set in order, with the modifier set after pending changes are
                        // applied.
                        if (composer.inserting) {
                            composer.createNode(NodeSetter.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        ResultKt.setNodeProperty(NodeSetter.MEASURE_POLICY, composer, policy);
                        ResultKt.setNodeProperty(NodeSetter.LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        ResultKt.setNodeProperty(NodeSetter.KEY_HASH, composer, keyHashValue);
                        ResultKt.applyPendingChanges(composer);
                        ResultKt.setNodeProperty(NodeSetter.MODIFIER, composer, modifier);
                        String model = info.model;
                        // A blank model or manufacturer shows an em dash, while the version is
                        // shown as it is.
                        DashboardSections.keyValueRow("Model", StringsKt.isBlank(model) ? "\u2014" : model, composer, 6);
                        String manufacturer = info.manufacturer;
                        DashboardSections.keyValueRow("Manufacturer",
                                !StringsKt.isBlank(manufacturer) ? manufacturer : "\u2014", composer, 6);
                        DashboardSections.keyValueRow("TrueNAS version", info.version, composer, 6);
                        // Uptime truncates to whole minutes; 93,784 seconds give 1563 minutes,
                        // which is 1 day, 2 hours and 3 minutes.
                        long totalMinutes = (long) (info.uptimeSeconds / 60.0);
                        long days = totalMinutes / 1440L;
                        long hours = totalMinutes % 1440L / 60L;
                        long minutes = totalMinutes % 60L;
                        StringBuilder builder = new StringBuilder();
                        if (days > 0L) {
                            builder.append(days + " d ");
                        }
                        // Hours appear whenever days do, even when zero: 1445 minutes give "1 d 0
                        // h 5 min", while under an hour shows only minutes.
                        if (days > 0L || hours > 0L) {
                            builder.append(hours + " h ");
                        }
                        DashboardSections.keyValueRow("Uptime", builder.append(minutes + " min").toString(), composer, 6);
                        // The US locale keeps the decimal point fixed whatever the device locale,
                        // for example "0.50 / 1.25 / 2.00".
                        DashboardSections.keyValueRow("Load average",
                                String.format(Locale.US, "%.2f / %.2f / %.2f",
                                        Arrays.copyOf(new Object[]{Double.valueOf(info.loadAverage1),
                                                Double.valueOf(info.loadAverage5), Double.valueOf(info.loadAverage15)}, 3)),
                                composer, 6);
                        // The first end closes the column node and the second closes the replace
                        // group.
                        composer.end(true);
                        composer.end(false);
                    } else if (loading) {
                        composer.startReplaceGroup(752770550);
                        DashboardSections.loadingIndicator(0, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(752771690);
                        // A null message falls back to a generic error text.
                        DashboardSections.messageWithRetry(message == null ? "Unknown error." : message, retry, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SystemInfo info = this.systemInfo;
                boolean loading = this.isLoading;
                String message = this.errorMessage;
                Producer retry = this.onRetry;
                Composer composer = (Composer) composerArg;
                // Passes the same fields on with changed flags built from 1.
                DashboardSections.systemSection(info, loading, message, retry, composer, Flags.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
