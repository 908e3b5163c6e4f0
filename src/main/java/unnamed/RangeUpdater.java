/*
 * Single-method callback that takes a previous and a current FocusTarget.
 */
package unnamed;

public interface RangeUpdater {

   void update(FocusTarget previous, FocusTarget current);
}
