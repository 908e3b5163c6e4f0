/*
 * Sets matched once a value arrives that is the same reference as expected; nothing shown here
 * resets it.
 */
package unnamed;

public final class ValueMatcher implements EventListener2 {
    public boolean matched;
    public Expectation expected;

    @Override
    public final void onValue(ValueCallback callback, Object value) {
        if (value == expected) {
            matched = true;
        }
    }
}
