/*
 * Callback receiving a listener event together with a stack count.
 */
package unnamed;

public interface EventListener {
  void onEvent(ListenerEvent event, int stackCount);
}
