package unnamed;

/** Adapter: the code's other name for the real runtime's restart scope; see {@link RecomposeScope}. */
public class RestartScope extends RecomposeScopeImpl {
}
