package unnamed;

/** Adapter: the Compose runtime's empty-slot marker under the code's name; see {@link StaticPolicies}. */
public final class SlotSentinels {
    public static final StaticPolicies EMPTY = StaticPolicies.EMPTY;

    private SlotSentinels() {
    }
}
