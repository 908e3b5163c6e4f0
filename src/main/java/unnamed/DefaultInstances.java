/*
 * Holds one shared IntCell built with 0, for use as a default instance.
 */
package unnamed;

public abstract class DefaultInstances {
   public static final IntCell defaultInstance = new IntCell(0);
}
