/*
 * A property reference whose read behavior is chosen by a kind number. invoke and get return the
 * same value, and asHolder returns this same object.
 */
package unnamed;

import kotlin.Lazy;

public final class PropertyReader extends BasePropertyRef implements ValueProperty {
    public final int kind;
    public PropertyReader(int flags, int kind, Class cls, Object obj, String ref, String k) {
        // flags is the first constructor parameter but the last superclass argument, after obj,
        // cls, ref and k.
        super(obj, cls, ref, k, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    /**
     * Kind 1 returns the simple class name of the receiver; every other kind reads the receiver as
     * a Lazy.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        Object owner = this.receiver;
        switch (kind) {
            case 0:
            case 2:
            default:
                // Both branches dereference the inherited receiver, so it must be non-null. For
                // kinds 0 and 2, and any other kind except 1, it must also be a Lazy, or a
                // ClassCastException is thrown.
                return ((Lazy) owner).getValue();
            case 1:
                return owner.getClass().getSimpleName();
        }
    }

    @Override
    public final PropertyHolder asHolder() {
        // getClass here throws NullPointerException if ReflectHelper.instance is null, and
        // otherwise has no effect before this is returned.
        ReflectHelper.instance.getClass();
        return this;
    }
}
