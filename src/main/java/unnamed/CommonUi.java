package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The memory charts' colours, those of the dashboard's memory section (free, services and ARC),
 * the scrub's label and value rows and the pool card's button label.
 */
public final class CommonUi {
    /**
     * Packed once at class load and shared, so the charts and the dashboard's memory section use
     * the same three values.
     */
    public static final long AVAILABLE_COLOR = ColorFactory.fromArgb(4289773253L);
    public static final long USED_COLOR = ColorFactory.fromArgb(4282339765L);
    public static final long ARC_COLOR = ColorFactory.fromArgb(4288443520L);

    /** The pool card's button label: the pool's disks page. */
    public static final ContentSlot BUTTON_CONTENT = new ContentSlot(-1138245290, false, (Function3<Object, Object, Object, Object>) (row, composer, changed) -> {
        ChartParts.disksLabel(Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    });

    private CommonUi() {
    }

    public static void labeledValue(String label, String value, Composer composer, int changed) {
        // The composer is unwrapped for the Kotlin composable. The caller's changed flags are
        // replaced by 0, so the row compares its label and value itself.
        ChartParts.labeledValue(label, value, composer.real, 0);
    }
}
