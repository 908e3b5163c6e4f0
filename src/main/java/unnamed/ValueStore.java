/*
 * Serves one wrapped value under Keys.VALUE_KEY. isType matches only that key. getValue fails the
 * check unless CurrentKeys.ACTIVE is that key, then reads the lazy value.
 */
package unnamed;

public final class ValueStore extends Theme {
    public Value value;

    @Override
    public final boolean isType(Key key) {
        value.getClass();
        return key == Keys.VALUE_KEY;
    }

    @Override
    public final Object getValue() {
        Key current = CurrentKeys.ACTIVE;
        value.getClass();
        if (current != Keys.VALUE_KEY) {
            Checks.fail("Check failed.");
        }
        return value.lazyValue.getValue();
    }
}
