package unnamed;

public abstract class CoroutineDefaults {

   public static final int DEFAULT_CONCURRENCY;

   static {
      // The property read is discarded, so this stays 0.
      DEFAULT_CONCURRENCY = 0;
      // The system property is bounded to 1..2147483647 with default 16.
      InternalUtils.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }
}
