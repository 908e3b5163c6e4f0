/*
 * Only run must be implemented. By default, events and updates are ignored, and getDelay and
 * getCount return 0.
 */
package unnamed;

public interface RepeatingTask {

    default void onEvent(ListenerEvent event) {

    }

    default void onUpdate(int count, long frame) {

    }

    default long getDelay(int current) {
        return 0L;
    }

    default int getCount() {
        return 0;
    }

    void run();
}
