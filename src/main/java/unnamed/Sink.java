/*
 * Two optional callbacks, onReset and onDismiss, that do nothing unless overridden.
 */
package unnamed;

public interface Sink {
    default void onReset() {
    }

    default void onDismiss() {
    }
}
