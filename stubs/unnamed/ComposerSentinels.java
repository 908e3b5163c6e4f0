package unnamed;

/** Adapter: the Compose runtime's empty-slot marker under the code's name; see {@link StaticPolicies}. */
public final class ComposerSentinels {
    public static final StaticPolicies EMPTY = StaticPolicies.EMPTY;
    public static final StaticPolicies empty = StaticPolicies.EMPTY;

    private ComposerSentinels() {
    }
}
