/*
 * Holds six named long color constants. Each is computed once, at class initialization, by passing
 * an integer literal through ColorUtils.fromArgb.
 */
package unnamed;

public abstract class ColorPalette {
    public static final long red = ColorUtils.fromArgb(4291869951L);
    public static final long orange = ColorUtils.fromArgb(4291609308L);
    public static final long green = ColorUtils.fromArgb(4293900488L);
    public static final long blue = ColorUtils.fromArgb(4284895396L);
    public static final long purple = ColorUtils.fromArgb(4284636017L);
    public static final long grey = ColorUtils.fromArgb(4286403168L);
}
