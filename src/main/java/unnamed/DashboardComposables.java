/*
 * Builds the dashboard's fixed ContentSlots once, when the class loads, so every use shares the
 * same instances. The icon slots come from icon, which wraps a material vector and draws it
 * through IconImage.render. The button slot draws one TextLabel. rememberVisibilityState keeps one
 * VisibilityState per composition position, built from the current Context on first use.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DnsKt;
import androidx.compose.material.icons.filled.MemoryKt;
import androidx.compose.material.icons.filled.SdCardKt;
import androidx.compose.material.icons.filled.StorageKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The dashboard's fixed composable parts: the section icons (material's: a chip for the CPU, a
 * memory card, storage, a server for the system), the empty contents of the status dot and swatch
 * surfaces, the Retry button's label, and the remembered local-network state.
 */
public final class DashboardComposables {
    /**
     * Keys run consecutively from -1771203455 to -1771203449, so no two of these slots share one.
     */
    public static final ContentSlot cpuIcon = icon(-1771203455, MemoryKt.getMemory(Icons.Filled.INSTANCE));
    public static final ContentSlot memoryIcon = icon(-1771203454, SdCardKt.getSdCard(Icons.Filled.INSTANCE));
    public static final ContentSlot poolsIcon = icon(-1771203453, StorageKt.getStorage(Icons.Filled.INSTANCE));
    public static final ContentSlot systemIcon = icon(-1771203452, DnsKt.getDns(Icons.Filled.INSTANCE));
    public static final ContentSlot statusDotContent = new ContentSlot(-1771203451, false, (Function2<Object, Object, Object>) (composer, changed) -> Unit.INSTANCE);
    public static final ContentSlot swatchContent = new ContentSlot(-1771203450, false, (Function2<Object, Object, Object>) (composer, changed) -> Unit.INSTANCE);
    /**
     * This slot's lambda takes three arguments with the composer second, where the other slots
     * take two with the composer first.
     */
    public static final ContentSlot actionButtonContent = new ContentSlot(-1771203449, false, (Function3<Object, Object, Object, Object>) (row, composer, changed) -> {
        TextLabel.render("Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 6, 0, 262142);
        return Unit.INSTANCE;
    });

    private DashboardComposables() {
    }

    private static ContentSlot icon(int key, ImageVector vector) {
        // The VectorIcon is made once, outside the lambda, so each draw of the slot reuses it.
        VectorIcon icon = new VectorIcon(vector);
        return new ContentSlot(key, false, (Function2<Object, Object, Object>) (composer, changed) -> {
            IconImage.render(icon, null, null, 0L, (Composer) composer, 48, 12);
            return Unit.INSTANCE;
        });
    }

    /** The local-network state, remembered for the screen's context. */
    public static VisibilityState rememberVisibilityState(Object unused, Composer composer, int defaults) {
        Object remembered = composer.rememberedValue();
        // StaticPolicies.EMPTY marks a position with nothing stored yet; later recompositions
        // return the stored VisibilityState even if the Context has changed since.
        if (remembered == StaticPolicies.EMPTY) {
            remembered = new VisibilityState((Context) composer.consume(AndroidLocals.CONTEXT));
            composer.updateRememberedValue(remembered);
        }
        return (VisibilityState) remembered;
    }
}
