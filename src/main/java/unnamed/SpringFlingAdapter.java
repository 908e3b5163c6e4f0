/*
 * Packs several roles into one class, chosen by constructor: fling decay physics, planar velocity
 * tracking, a view insets holder, a window insets controller chain, float spec lookup, vector-spec
 * forwarding, connection search and observed state reads. The untyped delegate holds the backing
 * object for the role, and each method casts it to the type it needs. A method meant for another
 * role therefore fails with ClassCastException when delegate holds a non-null object of a
 * different type. Only get branches on kind; the other methods rely on how the instance was built.
 * Within this class, runAndWatch is the only method that reassigns delegate.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class SpringFlingAdapter implements ConnectionFinder, FloatDecaySpec, FlingApproach, AnimationList, VectorSpec {

    /**
     * Set once by each constructor (4, 3, 13, 18, or a caller's value); only get reads it.
     */
    public final int kind;

    /**
     * Backing object for the chosen role; its runtime type must match the casts made by whichever
     * methods are called.
     */
    public Object delegate;

    /**
     * Builds fling physics from the default friction and a coefficient scaled by the source's
     * density; the decay methods read both values.
     */
    public SpringFlingAdapter(DensitySource densitySource) {
        kind = 4;
        float friction = FlingDefaults.friction;
        FlingPhysics physics = new FlingPhysics();
        physics.friction = friction;
        float density = densitySource.density();
        float rate = DecayConstants.rate;
        // gravity in in/s^2 scaled to pixels by the density
        physics.coefficient = density * 386.0878F * 160.0F * 0.84F;
        // Makes the physics fields visible before the object is published through delegate.
        VarHandle.storeStoreFence();
        delegate = physics;
    }

    /**
     * Leaves delegate null, so the caller must set it before any method that casts it; the window
     * constructor does this for kind 17.
     */
    public SpringFlingAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The same view is stored as both view and host of the insets holder.
     */
    public SpringFlingAdapter(View view) {
        kind = 3;
        ViewInsetsHolder holder = new ViewInsetsHolder(29);
        holder.view = view;
        holder.host = view;
        VarHandle.storeStoreFence();
        this.delegate = holder;
    }

    /**
     * Creates separate x and y trackers, which calculateVelocity reads independently.
     */
    public SpringFlingAdapter() {
        kind = 13;
        PlanarVelocityTracker tracker = new PlanarVelocityTracker();
        VelocityStrategy strategy = VelocityStrategy.Lsq2;
        tracker.xTracker = new AxisVelocityTracker();
        tracker.yTracker = new AxisVelocityTracker();
        VarHandle.storeStoreFence();
        delegate = tracker;
    }

    /**
     * Builds a two-level chain: this kind-18 adapter's delegate is a kind-17 adapter whose
     * delegate is the window's insets controller, and both bar-appearance setters depend on that
     * shape.
     */
    public SpringFlingAdapter(Window window, View view) {
        kind = 18;
        new SpringFlingAdapter(view);
        WindowInsetsController insetsController = window.getInsetsController();
        SpringFlingAdapter controller = new SpringFlingAdapter(17);
        controller.delegate = insetsController;
        VarHandle.storeStoreFence();
        delegate = controller;
    }

    /**
     * A null callback passes null to the view, which removes any installed callback. Otherwise the
     * view gets a bridge with an empty animation map, the callback, and the callback's dispatch
     * mode.
     */
    public static void setInsetsAnimationCallback(final View view, final InsetsAnimationCallback callback) {
        final InsetsAnimationBridge bridge;
        if (callback != null) {
            bridge = new InsetsAnimationBridge(callback.dispatchMode);
            bridge.animations = new HashMap();
            bridge.callback = callback;
            VarHandle.storeStoreFence();
        } else {
            bridge = null;
        }
        view.setWindowInsetsAnimationCallback(bridge);
    }

    @Override
    public final boolean isInfinite() {
        // The getClass call only makes a null delegate fail with NullPointerException; the result
        // is false in every other case.
        VectorSpecBase spec = (VectorSpecBase) this.delegate;
        spec.getClass();
        return false;
    }

    @Override
    public final long durationNanos(AnimVector initial, AnimVector target, AnimVector velocity) {
        // Duration, value, velocity and end velocity are forwarded unchanged to the vector spec
        // held in delegate.
        VectorSpecBase spec = (VectorSpecBase) this.delegate;
        return spec.durationNanos(initial, target, velocity);
    }

    @Override
    public final Object approach(ApproachScope scope, Float offset, Float velocity, Function1 onFrame, SuspendFrame continuation) {
        // Passes the offset's magnitude signed like the velocity, along with the raw offset, a
        // state starting at 0 with the given velocity, and delegate as the decay spec. For
        // example, offset -30 with velocity 500 yields 30.
        float floatValue = offset.floatValue();
        float floatValue2 = velocity.floatValue();
        return DecayRunner.run(scope, Math.signum(floatValue2) * Math.abs(floatValue), floatValue, AnimStates.create(0.0f, floatValue2, 28), (DecaySpec) this.delegate, onFrame, continuation);
    }

    /**
     * Searches for a connection until a plan completes or the call is canceled. A plan that is not
     * ready is connected, falling back to connectSecure when connect yields neither a follow-up
     * plan nor a failure. A follow-up plan is put at the front of deferredPlans and the loop
     * starts again.
     */
    @Override
    public final PooledConnection find() {
        try {
            // The first IOException is the one eventually thrown; each later one is attached to it
            // as suppressed.
            IOException firstFailure = null;
            while (!((ConnectionPlanner) this.delegate).call.canceled) {
                try {
                    ConnectionPlan plan = ((ConnectionPlanner) this.delegate).plan();
                    if (!plan.isReady()) {
                        ConnectStep step = plan.connect();
                        if ((step.nextPlan == null && step.failure == null ? 1 : 0) != 0) {
                            step = plan.connectSecure();
                        }
                        ConnectionPlan nextPlan = step.nextPlan;
                        Throwable failure = step.failure;
                        if (failure != null) {
                            // An IOException thrown here is caught below like any other connect
                            // failure; other throwables skip that handler and reach the outer
                            // catch.
                            throw failure;
                        }
                        if (nextPlan != null) {
                            ((ConnectionPlanner) this.delegate).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    // Reached for a ready plan, or for one whose connect step gave neither a
                    // follow-up plan nor a failure.
                    return plan.complete();
                } catch (IOException e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    } else {
                        SuppressedErrors.add(firstFailure, e);
                    }
                    // Retrying stops on a FatalConnectException or when hasNext(null) reports
                    // nothing further; in both cases the first failure is thrown, not necessarily
                    // e.
                    if (e instanceof FatalConnectException) {
                        throw firstFailure;
                    }
                    if (!((ConnectionPlanner) this.delegate).hasNext(null)) {
                        throw firstFailure;
                    }
                }
            }
            // Reached only once the call is marked canceled; if report returns, find yields null.
            ErrorReporter.report("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override
    public final ConnectionPlanner planner() {
        return (ConnectionPlanner) this.delegate;
    }

    @Override
    public final long decayDurationNanos(float velocity) {
        // The exponential gives seconds; multiplying by 1000 and truncating to long keeps whole
        // milliseconds before converting to nanoseconds. For example, 0.2504 s becomes 250 ms,
        // then 250000000 ns.
        return ((long) (Math.exp(((FlingPhysics) this.delegate).deceleration(velocity) / (DecayConstants.rate - 1.0d)) * 1000.0d)) * 1000000;
    }

    @Override
    public final float absVelocityThreshold() {
        return 0.0f;
    }

    @Override
    public final float decayTarget(float initialValue, float initialVelocity) {
        FlingPhysics physics = (FlingPhysics) this.delegate;
        double deceleration = physics.deceleration(initialVelocity);
        double rate = DecayConstants.rate;
        double distanceScale = physics.friction * physics.coefficient;
        float distance = (float) (Math.exp(rate / (rate - 1.0d) * deceleration) * distanceScale);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public final AnimVector valueAtNanos(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector velocity) {
        VectorSpecBase spec = (VectorSpecBase) this.delegate;
        return spec.valueAtNanos(playTimeNanos, initial, target, velocity);
    }

    @Override
    public final AnimVector velocityAtNanos(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector velocity) {
        VectorSpecBase spec = (VectorSpecBase) this.delegate;
        return spec.velocityAtNanos(playTimeNanos, initial, target, velocity);
    }

    @Override
    public final AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector velocity) {
        VectorSpecBase spec = (VectorSpecBase) this.delegate;
        return spec.endVelocity(initial, target, velocity);
    }

    @Override
    public final float decayVelocityAt(float initialVelocity, long playTimeNanos) {
        // Play time is truncated to whole milliseconds. A duration of 0 or less uses fraction 1,
        // and 150 ms of a 300 ms fling uses 0.5. The spline's velocity coefficient is scaled by
        // the signed distance over the duration, then by 1000 to give a per-second value.
        long playTimeMillis = playTimeNanos / 1000000;
        FlingInfo info = ((FlingPhysics) this.delegate).info(initialVelocity);
        return (FlingSpline.at(info.duration > 0 ? ((float) playTimeMillis) / ((float) info.duration) : 1.0f).velocityCoefficient * ((float) Math.signum(info.velocity)) * info.distance) / ((float) info.duration) * 1000.0f;
    }

    @Override
    public final float decayValueAt(float initialValue, float initialVelocity, long playTimeNanos) {
        // Uses the same fraction as decayVelocityAt, but with the spline's distance coefficient.
        // At a fraction of 1 the result is the initial value plus the full signed distance.
        long playTimeMillis = playTimeNanos / 1000000;
        FlingInfo info = ((FlingPhysics) this.delegate).info(initialVelocity);
        long duration = info.duration;
        return (((float) Math.signum(info.velocity)) * info.distance * FlingSpline.at(duration > 0 ? ((float) playTimeMillis) / ((float) duration) : 1.0f).distanceCoefficient) + initialValue;
    }

    @Override
    public final FloatSpec get(int i) {
        switch (this.kind) {
            case 9:
                return ((SpringFloatSpec[]) this.delegate)[i];
            case 10:
                return (SpringFloatSpec) this.delegate;
            default:
                return (FloatSpec) this.delegate;
        }
    }

    /**
     * Both components of maximumVelocity must be strictly positive; a NaN component also fails the
     * check, since NaN > 0 is false. Each axis tracker then gets its own component, and the two
     * results are packed into one long.
     */
    public long calculateVelocity(long maximumVelocity) {
        PlanarVelocityTracker tracker = (PlanarVelocityTracker) this.delegate;
        tracker.getClass();
        if (!(VelocityValues.getX(maximumVelocity) > 0.0F) || !(VelocityValues.getY(maximumVelocity) > 0.0F)) {
            ArgumentErrors.illegalArgument("maximumVelocity should be a positive value. You specified=".concat(VelocityValues.describe(maximumVelocity)));
        }
        return ValueUtils.packFloats(tracker.xTracker.calculate(VelocityValues.getX(maximumVelocity)), tracker.yTracker.calculate(VelocityValues.getY(maximumVelocity)));
    }

    /**
     * Runs block inside a snapshot whose reads go to the observer manager's observer for channel,
     * bracketed by begin and end. When a single-channel manager already serves a different
     * channel, it is first promoted to a multi-channel manager before the block runs.
     */
    public Object runAndWatch(ChannelKey channel, Computation block) {
        // A null delegate marks a manager that has been disposed of.
        if ((ObserverManager) this.delegate == null) {
            StateErrors.illegalState("Called runAndWatch on a manager that has been disposed of");
        }
        ObserverManager manager = (ObserverManager) this.delegate;
        if (manager instanceof SingleChannelManager) {
            SingleChannelManager single = (SingleChannelManager) manager;
            StateChannel current = single.channel;
            // Promotion happens only when the single manager already has a channel that differs
            // from the requested one. The same channel, or no channel yet, keeps the single
            // manager.
            if (current != null && !current.equals(channel)) {
                MultiChannelManager multi = new MultiChannelManager(1);
                multi.readSet = ValueUtils.newSet();
                multi.pending = new ArrayList<>();
                multi.scopeMap = new ScopeMap();
                ApplyObserver applyObserver = new ApplyObserver(21);
                applyObserver.owner = multi;
                VarHandle.storeStoreFence();
                // The global snapshot is advanced first. The applyObservers field is then
                // reassigned, with the new observer added, while holding the registry lock.
                SnapshotRegistry.advanceGlobal(SnapshotRegistry.defaultCallback);
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.applyObservers = CollectionHelpers.plus(SnapshotRegistry.applyObservers, applyObserver);
                }
                // The registration wrapping the apply observer is stored on the new manager.
                ObserverRegistration registration = new ObserverRegistration(4);
                registration.observer = applyObserver;
                VarHandle.storeStoreFence();
                multi.registration = registration;
                VarHandle.storeStoreFence();
                StateChannel existing = single.channel;
                if (existing == null) {
                    StateErrors.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                HashedSet values = single.values;
                // A manager without a value set holds one value, which is subscribed directly;
                // otherwise every element of the hashed set is copied.
                if (values == null) {
                    Object value = single.value;
                    value.getClass();
                    multi.subscribe(existing, value);
                } else {
                    Object[] elements = values.elements;
                    long[] metadata = values.metadata;
                    // Only groups 0 to length-2 are scanned; for example, a metadata length of 3
                    // scans groups 0 and 1.
                    int lastGroup = metadata.length - 2;
                    // walk the occupied slots, eight per metadata group
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A group failing this whole-word bit test is skipped without
                            // examining its bytes.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // In the last group, group - lastGroup is 0, its complement is -1
                                // and -1 >>> 31 is 1, so 7 slots are read. In earlier groups the
                                // difference is negative and its complement is non-negative,
                                // giving 8.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A low byte below 128 marks an occupied slot, whose element
                                    // index is group * 8 + slot; group 2, slot 3 gives index 19.
                                    if ((0xffL & word) < 128L) {
                                        multi.subscribe(existing, elements[(group << 3) + slot]);
                                    }
                                    // Only the low byte is ever tested, so the sign bits brought
                                    // in by the shift do not matter.
                                    word >>= 8;
                                }
                                // Fewer than 8 slots means the last group was just read.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // The new manager is finished only after every subscription is copied, and the old
                // one is disposed before the delegate is replaced.
                multi.end();
                single.dispose();
                this.delegate = multi;
            }
        }
        // Re-read because promotion may just have replaced delegate.
        ObserverManager active = (ObserverManager) this.delegate;
        active.getClass();
        Function1 readObserver = active.observerFor(channel);
        StateSnapshot snapshot = SnapshotRegistry.current().withReadObserver(readObserver);
        active.begin(channel);
        Object result;
        try {
            // The previous snapshot is restored and this one disposed even if block throws. In
            // that case the exception propagates and end is not called.
            StateSnapshot previous = snapshot.enter();
            try {
                result = block.compute();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }
        active.end();
        return result;
    }

    /**
     * Works only on an instance from the window constructor, whose delegate leads to the insets
     * controller. Mask 16 limits the change to the light navigation bar flag, which is set when
     * light is true and cleared otherwise.
     */
    public void setLightNavigationBars(boolean light) {
        ((WindowInsetsController) ((SpringFlingAdapter) this.delegate).delegate).setSystemBarsAppearance(light ? 16 : 0, 16);
    }

    /**
     * Same chain as above, with mask 8 limiting the change to the light status bar flag.
     */
    public void setLightStatusBars(boolean light) {
        ((WindowInsetsController) ((SpringFlingAdapter) this.delegate).delegate).setSystemBarsAppearance(light ? 8 : 0, 8);
    }

    /**
     * The unchecked cast to T lets any throwable be thrown without a checked declaration. The
     * method never returns normally, so callers can write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
