package unnamed;

import java.util.List;

/** A chart series with the colour lineChart gave it: its legend name, its DataPoints and a packed colour. */
public final class ColoredSeries {
    public String name;
    public List points;
    /**
     * Packed Compose colour bits, read back with Color(color.toULong()) by the legend and the
     * drawer.
     */
    public long color;
}
