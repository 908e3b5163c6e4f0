/*
 * Serves as one of three callbacks on a SubcomposeLayoutState, chosen by mode. Mode 0 attaches
 * subcomposition state that lives on a LayoutNode and syncs its slot reuse policy. Mode 1 stores a
 * composition context, and any other mode installs a measure policy that reads the message mode 0
 * set up. All three act on nodeState, and each returns Unit.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function2;

public final class SubcomposeMeasureLambda implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SubcomposeLayoutState node = this.nodeState;
        switch (mode) {
            case 0:
                SlotReusePolicy policy = node.slotReusePolicy;
                LayoutNode scope = (LayoutNode) first;
                SubcomposeLayoutState owner = (SubcomposeLayoutState) second;
                // The state is stored on the LayoutNode, so it is built only on the first call for
                // that node and reused afterwards.
                SubcompositionsState existing = scope.subcompositionsState;
                if (existing == null) {
                    existing = new SubcompositionsState();
                    existing.root = scope;
                    existing.slotReusePolicy = policy;
                    long[] emptyGroup = ScatterTables.EMPTY_GROUP;
                    MutableScatterMap nodeStates = new MutableScatterMap();
                    existing.nodeToNodeState = nodeStates;
                    MutableScatterMap slotNodes = new MutableScatterMap();
                    existing.slotIdToNode = slotNodes;
                    SubcomposeScope subcomposeScope = new SubcomposeScope();
                    subcomposeScope.state = existing;
                    subcomposeScope.layoutDirection = LayoutDirection.Rtl;
                    // Each fence orders the field writes on a new object before that object is
                    // stored into another.
                    VarHandle.storeStoreFence();
                    existing.scope = subcomposeScope;
                    PostLookaheadMeasureScope lookaheadScope = new PostLookaheadMeasureScope();
                    lookaheadScope.state = existing;
                    lookaheadScope.scope = subcomposeScope;
                    VarHandle.storeStoreFence();
                    existing.postLookaheadMeasureScope = lookaheadScope;
                    MutableScatterMap precomposed = new MutableScatterMap();
                    existing.precomposeMap = precomposed;
                    int defaultCapacity = CollectionDefaults.defaultCapacity;
                    MutableScatterSet slotIdSet = new MutableScatterSet(6);
                    SlotIdsSet slotIds = new SlotIdsSet(0);
                    slotIds.set = slotIdSet;
                    VarHandle.storeStoreFence();
                    existing.reusableSlotIds = slotIds;
                    MutableScatterMap precomposeHandles = new MutableScatterMap();
                    existing.postLookaheadPrecomposeSlotHandleMap = precomposeHandles;
                    // composedSlotIds starts with a 16-element backing array.
                    MutableVector composedSlotIds = new MutableVector(new Object[16]);
                    existing.postLookaheadComposedSlotIds = composedSlotIds;
                    // This text is stored as noIntrinsicsMessage, which the default case passes
                    // into the measure policy.
                    String reason = "Asking for intrinsic measurements of SubcomposeLayout layouts is not supported. This includes components that are built on top of SubcomposeLayout, such as lazy lists, BoxWithConstraints, TabRow, etc. To mitigate this:\n- if intrinsic measurements are used to achieve 'match parent' sizing, consider replacing the parent of the component with a custom layout which controls the order in which children are measured, making intrinsic measurement not needed\n- adding a size modifier to the component, in order to fast return the queried intrinsic measurement.";
                    existing.noIntrinsicsMessage = reason;
                    VarHandle.storeStoreFence();
                    // Stored last, after every field is set, so a later call for this node finds a
                    // complete state.
                    scope.subcompositionsState = existing;
                }
                node.subcompositionsState = existing;
                // Consistency is checked on every mode-0 call, not only when the state is new.
                node.getState().makeSureStateIsConsistent();
                SubcompositionsState current = node.getState();
                // Policies are compared by reference. On a different policy, the active nodes are
                // marked as reused with false and a remeasure of the root is requested.
                if (current.slotReusePolicy != policy) {
                    current.slotReusePolicy = policy;
                    current.markActiveNodesAsReused(false);
                    LayoutNode.requestRemeasure(current.root, false, 7);
                }
                Unit unit2 = unit;
                return unit2;
            case 1:
                LayoutNode layoutNode = (LayoutNode) first;
                CompositionContext compositionContext = (CompositionContext) second;
                // Only the context is kept, and a repeated call replaces it.
                node.getState().compositionContext = compositionContext;
                Unit unit3 = unit;
                return unit3;
            // Every mode other than 0 and 1 lands here.
            default:
                LayoutNode target = (LayoutNode) first;
                Function2 measureBlock = (Function2) second;
                SubcompositionsState state = node.getState();
                String message = state.noIntrinsicsMessage;
                // Each call sets a new policy object that combines the current state, the caller's
                // measure block and the message stored in mode 0.
                target.setMeasurePolicy(new SubcomposeMeasurePolicy(state, measureBlock, message));
                Unit unit4 = unit;
                return unit4;
        }
    }

    /**
     * Every mode reads this field, so it must be assigned before invoke.
     */
    public SubcomposeLayoutState nodeState;
    /**
     * Fixed at construction, so one instance always serves the same case.
     */
    public final int mode;

    public SubcomposeMeasureLambda(int mode) {
        this.mode = mode;
    }
}
