/*
 * Reads the default flow concurrency from a system property, with a default of 16 and an allowed
 * range of 1 to Integer.MAX_VALUE.
 */
package unnamed;

public abstract class CoroutineDefaults {

   public static final int DEFAULT_CONCURRENCY;

   static {
      DEFAULT_CONCURRENCY = (int) InternalUtils.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }
}
