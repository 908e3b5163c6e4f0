package unnamed;


/** Adapter: the code's name for a node factory handed to createNode (ComposeUiNode.Constructor). */
public interface NodeConstructor extends ComposeRestartKey {
}
