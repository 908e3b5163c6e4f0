/*
 * Runs a suspend block built around three holders taken at construction. Started in a coroutine
 * scope, it launches two child jobs in that scope and then returns Unit: one job pairs the scope
 * holder with the receiver holder, and the other pairs it with the action holder. Invoking the
 * block makes a fresh copy through create, with the scope as its receiver, and runs that copy's
 * invokeSuspend.
 */
package unnamed;

/**
 * Branch 0 of the R8-merged PoolMembershipNotifier, out of the build: nothing constructs it (its
 * holder and task classes are missing). Its constructor, then its bodies of invokeSuspend, invoke
 * and create.
 */
final class PoolMembershipNotifierLaunch {
    public PoolMembershipNotifier(ScopeHolder scopeHolder, ReceiverHolder receiverHolder, ActionHolder actionHolder,
            Continuation continuation) {
        super(2, continuation);
        branch = 0;
        firstArg = scopeHolder;
        secondArg = receiverHolder;
        thirdArg = actionHolder;
    }

    void bodies() {
        switch (branch) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown here, before either child is launched.
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) receiver;
                CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                ScopeHolder scopeHolder = (ScopeHolder) firstArg;
                // Both children get the same scope holder, so whatever state it carries is shared
                // between them.
                MathUtils.launch(scope, null, new CoroutineLaunchTask(scopeHolder, (ReceiverHolder) secondArg, null, 0), 1);
                MathUtils.launch(scope, null, new SuspendLambdaTask(scopeHolder, (ActionHolder) thirdArg, null, 12), 1);
                return unit;
            }
            case 0: {
                ((PoolMembershipNotifier) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 0: {
                PoolMembershipNotifier poolMembershipNotifier = new PoolMembershipNotifier((ScopeHolder) firstArg,
                        (ReceiverHolder) secondArg, (ActionHolder) thirdArg, continuation);
                // The copy keeps the scope as its receiver, and the launching case reads it back
                // as the CoroutineScope to launch in.
                poolMembershipNotifier.receiver = scopeReceiver;
                return poolMembershipNotifier;
            }
        }
    }
}
