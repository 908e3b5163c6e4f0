package unnamed;

public interface Producer extends FunctionType {
  /**
   * Supplies a value on demand and takes no arguments.
   */
  Object provide();
}
