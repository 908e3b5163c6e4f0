/*
 * Property delegate that pushes a converted target value into its holder, then reads the holder's
 * value back.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatedProperty implements PropertyDelegate {
    public ValueHolder delegate;
    public Function1 getter;
    public Function1 setter;
    public PropertyRef propertyRef;

    public final void invoke(PropertyAccess access, Object value, Transaction transaction) {
        ValueHolder holder = this.delegate;
        Object converted = setter.apply(access.targetState);
        // With a direct accessor, write receives both the converted initial and the converted
        // target state; otherwise update receives only the converted target plus the passed value
        // and transaction.
        if (propertyRef.accessor.isDirect()) {
            holder.write(setter.apply(access.initialState), converted, (Callback) getter.apply(access));
            return;
        }
        holder.update(converted, (Callback) getter.apply(access), value, transaction);
    }

    @Override
    public final Object getValue() {
        // getValue first syncs the holder from the accessor's current access, with a null value
        // and transaction, and only then reads the value.
        invoke(propertyRef.accessor.current(), null, null);
        return delegate.value.getValue();
    }
}
