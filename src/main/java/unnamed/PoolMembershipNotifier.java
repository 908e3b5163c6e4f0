/*
 * A coroutine body that, when the metric kind is POOLS, walks a list of pool ids and calls a
 * callback for each id whose details are neither loaded nor already loading in the dashboard
 * state. It never suspends. The constructor always sets branch to 1, and each switch has only a
 * default case, so every call follows the same path. invoke builds a fresh copy through create and
 * runs it at once with Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class with two bodies, chosen by branch: 0 launches two child coroutines, 1 reports pool ids
 * with no loaded details. Only branch 1 is used (the pool pages' PoolHistoryEffect); branch 0 is in
 * PoolMembershipNotifierLaunch.java, out of the build.
 */
public final class PoolMembershipNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MetricKind; create passes it on to the new instance.
     */
    public Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int branch;

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        int index = 0;
        switch (branch) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed result before doing any work.
                ResultKt.throwOnFailure(result);
                // For any other kind, nothing is reported.
                if ((MetricKind) receiver == MetricKind.POOLS) {
                    ArrayList poolIds = (ArrayList) firstArg;
                    DashboardUiState state = (DashboardUiState) secondArg;
                    Function1 onMissing = (Function1) thirdArg;
                    // The size is read once, so the loop covers the list as it was at this point.
                    int size = poolIds.size();
                    while (index < size) {
                        Object element = poolIds.get(index);
                        index++;
                        int poolId = ((Number) element).intValue();
                        // An id is reported only if it is missing from both poolDetails and
                        // loadingPoolDetailIds; id 3 that is loading but not yet loaded is
                        // skipped, and an id listed twice is reported twice.
                        if (!state.poolDetails.containsKey(new Integer(poolId))
                                && !state.loadingPoolDetailIds.contains(new Integer(poolId))) {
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
            default: {
                ((PoolMembershipNotifier) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object scopeReceiver, Continuation continuation) {
        switch (branch) {
            default:
                // scopeReceiver is ignored; the new instance gets the same four arguments and is
                // bound to the given continuation.
                return new PoolMembershipNotifier((MetricKind) receiver, (ArrayList) firstArg,
                        (DashboardUiState) secondArg, (Function1) thirdArg, continuation);
        }
    }

    public PoolMembershipNotifier(MetricKind poolMode, ArrayList poolIds, DashboardUiState state,
            Function1 onMissing, Continuation completion) {
        // 2 is the lambda's arity, matching Function2.
        super(2, completion);
        branch = 1;
        receiver = poolMode;
        firstArg = poolIds;
        secondArg = state;
        thirdArg = onMissing;
    }
}
