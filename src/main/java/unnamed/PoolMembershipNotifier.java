package unnamed;

import java.util.ArrayList;

/**
 * One class with two bodies, chosen by branch: 0 launches two child coroutines, 1 reports pool ids
 * with no loaded details.
 */
public final class PoolMembershipNotifier extends SuspendLambda implements Function2 {
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int branch;

    public PoolMembershipNotifier(ScopeHolder scopeHolder, ReceiverHolder receiverHolder, ActionHolder actionHolder,
            Continuation continuation) {
        super(2, continuation);
        branch = 0;
        firstArg = scopeHolder;
        secondArg = receiverHolder;
        thirdArg = actionHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int index = 0;
        switch (branch) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) receiver;
                CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                ScopeHolder scopeHolder = (ScopeHolder) firstArg;
                // Both children are launched into the receiver scope, and this body returns
                // without waiting for them.
                MathUtils.launch(scope, null, new CoroutineLaunchTask(scopeHolder, (ReceiverHolder) secondArg, null, 0), 1);
                MathUtils.launch(scope, null, new SuspendLambdaTask(scopeHolder, (ActionHolder) thirdArg, null, 12), 1);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only POOLS mode reports anything. For other modes this is a no-op.
                if ((PoolMode) receiver == PoolMode.POOLS) {
                    ArrayList arrayList = (ArrayList) firstArg;
                    DashboardUiState dashboardUiState = (DashboardUiState) secondArg;
                    Transform onMissing = (Transform) thirdArg;
                    int size = arrayList.size();
                    while (index < size) {
                        Object element = arrayList.get(index);
                        index++;
                        int poolId = ((Number) element).intValue();
                        // An id is reported only when it has neither loaded details nor a loading
                        // entry. A duplicate id is checked again for each occurrence.
                        if (!dashboardUiState.poolDetails.containsKey(new Integer(poolId))
                                && !dashboardUiState.loadingPoolDetailIds.contains(new Integer(poolId))) {
                            onMissing.invoke(new Integer(poolId));
                        }
                    }
                }
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (branch) {
            case 0: {
                ((PoolMembershipNotifier) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((PoolMembershipNotifier) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scopeReceiver) {
        switch (branch) {
            case 0: {
                PoolMembershipNotifier poolMembershipNotifier = new PoolMembershipNotifier((ScopeHolder) firstArg,
                        (ReceiverHolder) secondArg, (ActionHolder) thirdArg, continuation);
                // Branch 0 takes the scope argument as its receiver.
                poolMembershipNotifier.receiver = scopeReceiver;
                return poolMembershipNotifier;
            }
            default:
                // Branch 1 keeps its pool mode as receiver and ignores the scope argument.
                return new PoolMembershipNotifier((PoolMode) receiver, (ArrayList) firstArg,
                        (DashboardUiState) secondArg, (Transform) thirdArg, continuation);
        }
    }

    public PoolMembershipNotifier(PoolMode poolMode, ArrayList arrayList, DashboardUiState dashboardUiState,
            Transform transform, Continuation contextLineup) {
        super(2, contextLineup);
        branch = 1;
        receiver = poolMode;
        firstArg = arrayList;
        secondArg = dashboardUiState;
        thirdArg = transform;
    }
}
