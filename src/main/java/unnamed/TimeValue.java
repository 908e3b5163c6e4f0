package unnamed;

/**
 * Wraps one long value as an entry, and the value never changes.
 */
public final class TimeValue implements ValueEntry {
  public final long value;

  public TimeValue(long value) {
    this.value = value;
  }
}
