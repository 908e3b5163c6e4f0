/*
 * Writable form of ReadableState, adding only a setter for the held value.
 */
package unnamed;

public interface MutableState extends ReadableState {
    void setValue(Object obj);
}
