package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Selects one of many small functions by the integer passed at construction; invoke casts its
 * argument to the type the chosen case expects, so a mismatched argument fails with
 * ClassCastException. Kinds 18 to 23 are the app's chart and vdev formatters; the library's kinds
 * are in FunctionDispatcherLibrary.java, out of the build.
 */
public final class FunctionDispatcher implements Function1 {
    public final int kind;

    public FunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 18:
                // The double is truncated toward zero before formatting, so 2.9 is formatted as 2.
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 19:
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 20:
                return LongFormatter.format((long) ((Double) p).doubleValue());
            case 21:
                // Rounds to whole degrees in US locale, so 21.6 becomes "22 °C".
                return String.format(Locale.US, "%.0f °C", Arrays.copyOf(new Object[]{(Double) p}, 1));
            case 22:
                // Always uses a dot as decimal separator, so 3.14159 becomes "3.14".
                return String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{(Double) p}, 1));
            case 23:
                VDevSummary vDevSummary = (VDevSummary) p;
                vDevSummary.getClass();
                // Builds text like "2 x mirror | 4 wide | " followed by the formatted capacity.
                return new StringBuilder().append(vDevSummary.count).append(" x ").append(vDevSummary.type).append(" | ").append(vDevSummary.replicas).append(" wide | ").append(LongFormatter.format(vDevSummary.size)).toString();
            default:
                return null;
        }
    }
}
