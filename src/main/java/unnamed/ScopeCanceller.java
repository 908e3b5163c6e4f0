/*
 * Cancels every tracked job by walking the registry's keys, values and control words group by
 * group. For each occupied slot it walks the bucket, cancels each entry's handle and clears it,
 * then marks the start state as cancelled and inactive and refreshes it. Each control word holds
 * eight one-byte slot markers, and a byte below 128 marks an occupied slot.
 */
package unnamed;

public final class ScopeCanceller
        extends CancellableTask {

    public final JobRegistryMap jobRegistry;

    public ScopeCanceller() {
        JobRegistryMap empty = JobRegistryDefaults.empty;
        jobRegistry = new JobRegistryMap();
    }

    @Override
    public final void cancelAll() {
        JobMap registry = jobRegistry;
        int[] keys = registry.keys;
        Object[] values = registry.values;
        long[] controls = registry.controls;
        // The final control word is never scanned as a group; with fewer than two words nothing is
        // cancelled.
        int lastGroup = controls.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = controls[group];
                // skip groups in which no slot is occupied
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group before lastGroup and 7 for lastGroup itself;
                    // with lastGroup 2, groups 0 and 1 scan 8 slots and group 2 scans 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Tests the low byte, then the shift below moves the next slot's byte into
                        // place.
                        if ((0xffL & word) < 128L) {
                            // With 8 slots per group, group 2 slot 5 maps to index 21.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            JobBucket bucket = (JobBucket) values[index];
                            Object[] entries = bucket.entries;
                            int size = bucket.size;
                            for (int entryIndex = 0; entryIndex < size; entryIndex++) {
                                SelectionState selection = (SelectionState) entries[entryIndex];
                                Job handle = selection.handle;
                                if (handle != null) {
                                    handle.cancel();
                                }
                                // Cleared even when there was no handle, so a later pass finds
                                // nothing to cancel.
                                selection.handle = null;
                                JobState state = (JobState) selection.start.state;
                                state.cancelled = true;
                                state.active = false;
                                state.refresh();
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group is short, so returning here ends the scan.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
