package unnamed;

/** Adapter: the type of the code's empty-slot marker (the real Composer.Empty); see {@link StaticPolicies}. */
public class EmptySentinel {
}
