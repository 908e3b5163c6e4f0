package unnamed;

/** Adapter: the Compose runtime's empty-slot marker under the code's name; see {@link StaticPolicies}. */
public final class ComposeEmpty {
    public static final StaticPolicies EMPTY = StaticPolicies.EMPTY;

    private ComposeEmpty() {
    }
}
