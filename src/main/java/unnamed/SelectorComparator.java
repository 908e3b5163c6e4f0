package unnamed;

import java.util.Comparator;

/** The mapper's sort orders, chosen by kind: 8 and 9 points by time, 10 services by label. */
public final class SelectorComparator implements Comparator<Object> {
    public final int kind;

    public SelectorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Every kind other than 10 compares as DataPoints, so a list of ServiceStatus needs kind
        // 10 or the cast throws.
        if (kind == 10) {
            return ((ServiceStatus) a).label.compareTo(((ServiceStatus) b).label);
        }
        // Long.compare avoids the overflow that subtracting far-apart timestamps and narrowing to
        // int could give.
        return Long.compare(((DataPoint) a).timestamp, ((DataPoint) b).timestamp);
    }
}
