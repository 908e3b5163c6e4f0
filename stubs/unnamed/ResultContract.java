package unnamed;

/** Adapter: another type name the code gives the empty-slot marker; see {@link StaticPolicies}. */
public class ResultContract extends EmptySentinel {
}
