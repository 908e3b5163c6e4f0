package unnamed

/**
 * Adapter: Kotlin's function reference (kotlin.jvm.internal.FunctionReference), which the first
 * commit's FunctionReferenceBase.java copies; the code's bound references to the view model's
 * methods extend it.
 */
open class FunctionReferenceBase(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReference(arity, receiver, owner, name, signature, flags) {
    /** An unbound reference, such as a static function's. */
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags)
}
