package unnamed;

/** A disk on its pool's disks page: its name and model, and a card each for its I/O and its temperature. */
public final class PoolRow {
    private PoolRow() {
    }

    public static void show(DiskInfo disk, long windowSeconds, Composer composer, int changed) {
        // Draws with composer.real and changed flags 0.
        ChartParts.diskRow(disk, composer.real, 0);
    }
}
