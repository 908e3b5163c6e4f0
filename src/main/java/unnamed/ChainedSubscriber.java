package unnamed;

/**
 * One link of a singly linked chain; next is null at the end.
 */
public final class ChainedSubscriber implements ChainLink {

  public Transform callback;

  public ChainLink next;

}
