/*
 * Adds one compile-time constant, ZERO, equal to 0, to ConstantsBase.
 */
package unnamed;

public abstract class ZeroBasedConstants extends ConstantsBase {

   public static final int ZERO = 0;
}
