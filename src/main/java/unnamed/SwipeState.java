/*
 * Scroll state built from an offset, a velocity, a target, a limit and a running flag, with the
 * actual scrolling handed to a ScrollCore. The constructor creates lambda objects that point back
 * at this instance. It publishes each one through a fence before passing it to StateFactory or
 * Derivations. This way, the delta handler and both derived checks read this object's state.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeState implements ScrollTarget {

    public final IntValue offsetX;
    public final IntValue velocity;
    public final IntValue target;
    public final MutableValue running;
    public final ScrollCore scroller;
    public final ScrollMutex dragging;
    public final IntValue limit;
    public final DerivedValue canScrollForward;
    public final DerivedValue canScrollBackward;
    public float residual;
    public static final CallbackHolder defaultSpring;

    public SwipeState(int initialOffset) {
        this.offsetX = new IntValue(initialOffset);
        this.velocity = new IntValue(0);
        this.target = new IntValue(0);
        this.running = StateFactory.mutableOf(Boolean.FALSE);
        this.dragging = ComposeHelpers.newMutex();
        // The limit starts at Integer.MAX_VALUE until other code lowers it.
        this.limit = new IntValue(Integer.MAX_VALUE);

        ScrollDeltaLambdas onDelta = new ScrollDeltaLambdas(8);
        onDelta.owner = this;
        // The fence ensures owner is visible before scrollable can call onDelta.
        VarHandle.storeStoreFence();
        this.scroller = StateFactory.scrollable(onDelta);

        ScrollChecks forwardCheck = new ScrollChecks(0);
        forwardCheck.owner = this;
        VarHandle.storeStoreFence();
        this.canScrollForward = Derivations.derivedOf(forwardCheck);

        ScrollChecks backwardCheck = new ScrollChecks(1);
        backwardCheck.owner = this;
        VarHandle.storeStoreFence();
        this.canScrollBackward = Derivations.derivedOf(backwardCheck);

    }
    @Override
    public final boolean isAtStart() {
        // Returns the current value of canScrollForward, which Derivations recomputes from the
        // state that ScrollChecks(0) reads.
        return ((Boolean) canScrollForward.getValue()).booleanValue();
    }

    @Override
    public final boolean isScrolling() {
        return scroller.isScrolling();
    }

    @Override
    public final boolean isAtEnd() {
        // Returns canScrollBackward, derived through ScrollChecks(1), in the same way as
        // isAtStart.
        return ((Boolean) canScrollBackward.getValue()).booleanValue();
    }


    @Override
    public final Object scroll(ScrollPriority scrollPriority, Function2 block, RpcContinuation u) {
        Object d = scroller.scroll(scrollPriority, block, u);
        // A suspended marker passes through so the caller also suspends. Any completed result,
        // whatever its value, is turned into Unit.
        if (d == CoroutineState.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return scroller.dispatchRawDelta(delta);
    }



    static {
        // Built by CallbackFactory in the same way as its default, but with scroll lambdas. It is
        // static, so all instances share it.
        defaultSpring = CallbackFactory.create(new ScrollLambdas(18), new ScrollMappers(12));
    }
}
