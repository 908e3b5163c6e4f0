/*
 * Holds one snapshot-stamped record of a policy, flags and generation. assign copies all three
 * from another record under a shared lock. create starts a record with the same policy, but its
 * flags and generation are zero.
 */
package unnamed;

public final class PolicyStateRecord extends TimedBase {
    public int flags;
    public int generation;
    public StatePolicy policy;

    public PolicyStateRecord(long snapshotId, StatePolicy policy) {
        super(snapshotId);
        this.policy = policy;
    }

    @Override
    public final void assign(TimedBase other) {
        synchronized (ComposableLambdaFactory.lock) {
            this.policy = ((PolicyStateRecord) other).policy;
            this.flags = ((PolicyStateRecord) other).flags;
            this.generation = ((PolicyStateRecord) other).generation;
        }
    }

    @Override
    public final TimedBase create(long snapshotId) {
        return new PolicyStateRecord(snapshotId, this.policy);
    }
}
