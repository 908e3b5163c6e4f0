/*
 * Exposes a source context and accepts values pushed through emit.
 */
package unnamed;

public interface ValueSource {

  SourceContext getSource();

  void emit(Object value);

}
