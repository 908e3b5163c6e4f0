package unnamed;

/** Adapter: the Compose runtime's empty-slot marker under the code's name; see {@link StaticPolicies}. */
public final class Composers {
    public static final StaticPolicies Empty = StaticPolicies.EMPTY;

    private Composers() {
    }
}
