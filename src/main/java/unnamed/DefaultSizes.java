/*
 * Gathers default style constants in one place: a default icon, float sizes and widths, an icon
 * size, sp-based text sizes from TextUnits, a type weight and one value packed by TextUnits.pack.
 */
package unnamed;

public abstract class DefaultSizes {
    public static final IconSpec defaultIcon = IconSets.defaultIcon;
    public static final float small = 12;
    public static final float medium = 8;
    public static final float large = 24;
    public static final int iconSize = 5;
    public static final float strokeWidth = 1;
    public static final float borderWidth = 8;
    public static final long padding = TextUnits.sp(14);
    public static final TypeWeight shape = TypeWeight.regular;
    public static final long spacing = TextUnits.sp(20);
    public static final long elevation = TextUnits.pack(0.1F, (long)0x100000000L);
}
