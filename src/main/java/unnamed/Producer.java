package unnamed;

import kotlin.Function;

public interface Producer extends Function<Object> {
  /**
   * Supplies a value on demand and takes no arguments.
   */
  Object provide();
}
