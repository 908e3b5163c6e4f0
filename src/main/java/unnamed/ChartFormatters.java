package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** The charts' value formatters and the scrub's date and duration. */
public final class ChartFormatters {
    /** A CPU usage in percent, rounded: 12.6 gives "13 %". */
    public static final Function1<Object, Object> cpuUsageFormatter = value -> String.format(Locale.US, "%.0f %%", (Double) value);

    private ChartFormatters() {
    }

    /** A time in seconds since the epoch as the device's medium date and short time. */
    public static String formatDate(Long seconds) {
        // Seconds are scaled to the milliseconds Date expects, and a null argument fails on
        // unboxing. The text follows the default locale and time zone.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(seconds * 1000L));
    }

    /** A duration in seconds, such as "1 h 5 min", "4 min 10 s" or "42 s". */
    public static String formatDuration(long seconds) {
        // Example: 3910 s gives hours 1, minutes 5 and rest 10.
        long hours = seconds / 3600L, minutes = seconds % 3600L / 60L, rest = seconds % 60L;
        // Once there are hours, the seconds are dropped and the minutes are always kept, so
        // exactly 3600 gives "1 h 0 min". Under an hour, zero minutes are left out.
        return hours > 0L ? hours + " h " + minutes + " min" : minutes > 0L ? minutes + " min " + rest + " s" : rest + " s";
    }
}
