/*
 * Builds CallbackHolder objects that pair a two-argument function with a one-argument function.
 * One shared default pair is made once, when the class initializes.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CallbackFactory {

    public static final CallbackHolder defaultCallback;

    static {
        defaultCallback = create(new KeyLambdas(11), new ValueLambdas(3));
    }

    /**
     * Both function fields are set before the fence, so a thread that receives the returned
     * reference sees them filled.
     */
    public static final CallbackHolder create(Function2 value, Function1 transform) {
        CallbackHolder instance = new CallbackHolder(27);
        instance.action = value;
        instance.mapper = transform;

        VarHandle.storeStoreFence(); // Ensures fields are visible before reference is published

        return instance;
    }
}
