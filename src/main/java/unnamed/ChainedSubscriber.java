/*
 * Holds one link of a singly linked chain: a callback and the next link, both mutable and both
 * possibly null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChainedSubscriber implements ChainLink {

  public Function1 callback;

  public ChainLink next;

}
