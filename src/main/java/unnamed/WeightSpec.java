/*
 * Read-only accessors for a weight, a filled flag and a fraction.
 */
package unnamed;

public interface WeightSpec {

   float getWeight();

   boolean isFilled();

   float getFraction();
}
