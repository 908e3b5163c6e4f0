/*
 * Stands in for a JSON value adapter whose real delegate is set later, so types with cyclic
 * dependencies can refer to it; read, write and getDelegate all forward to delegate once it is
 * set, and report a failure through ErrorReporter while it is still null.
 */
package unnamed;

import java.io.IOException;

public class DelegatingTypeAdapter extends DelegatingAdapterBase {
  /**
   * Stays null until assigned; every method checks it before forwarding.
   */
  public ValueAdapter delegate = null;

  @Override public final Object read(JsonInput jsonReader) {
    ValueAdapter delegate = this.delegate;
    if (delegate != null) {
      return delegate.read(jsonReader);
    }
    ErrorReporter.fail("Adapter for type with cyclic dependency has been used"
        + " before dependency has been resolved");
    return null;
  }

  @Override public final void write(JsonOutput jsonWriter, Object value) throws IOException {
    ValueAdapter delegate = this.delegate;
    if (delegate != null) {
      delegate.write(jsonWriter, value);
      return;
    }
    ErrorReporter.fail("Adapter for type with cyclic dependency has been used"
        + " before dependency has been resolved");
  }

  @Override
  public final ValueAdapter getDelegate() {
    ValueAdapter delegate = this.delegate;
    if (delegate != null) {
      return delegate;
    }
    ErrorReporter.fail("Adapter for type with cyclic dependency has been used"
        + " before dependency has been resolved");
    return null;
  }
}
