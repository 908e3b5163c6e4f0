/*
 * Bundles many small callbacks into one Function1: label picks the body, owner and argument are
 * values captured when it is built, and the call input arrives as obj. The bodies fall into a few
 * groups: completion handlers that detach a shader, gradient, observer or posted task;
 * pointer-event effects that register something and return a handle or disposal object; draw
 * callbacks; drag steps driven by a velocity; JSON-to-object conversion; index-to-span mapping;
 * and state writes. Where a body builds an object by plain field stores, a storeStoreFence follows
 * so those stores are ordered before the object is returned or shared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function1 {
    public Object argument;
    public Object owner;
    /**
     * Fixed at construction; 0 to 28 choose a case and any other value runs the default body.
     */
    public final int label;

    public DispatchLambda(int i9) {
        this.label = i9;
    }

    @Override
    public final Object invoke(Object obj) {
        long jCoerceAt;
        float f6;
        switch (this.label) {
            // Runs on completion: the Throwable is ignored, so the shader is removed from the
            // brush whether the work finished or failed.
            case 0:
                Brush brush = (Brush) this.owner;
                Shader shader = (Shader) this.argument;
                Throwable th = (Throwable) obj;
                brush.remove(shader);
                return Unit.INSTANCE;
            case 1:
                DragController dragController = (DragController) this.owner;
                DragCallback dragCallback = (DragCallback) this.argument;
                long jCoerceAt2 = ((Velocity) obj).packedValue;
                // A reversed controller scales the velocity by -1 before an axis is chosen.
                if (dragController.isReversed()) {
                    jCoerceAt = Offset.scaleBy(-1.0f, jCoerceAt2);
                } else {
                    jCoerceAt = Offset.scaleBy(1.0f, jCoerceAt2);
                }
                // a packed offset keeps x in the high 32 bits and y in the low 32 bits
                if (dragController.orientation == Orientation.Vertical) {
                    f6 = Float.intBitsToFloat((int) (jCoerceAt & 0xffffffffL));
                } else {
                    f6 = Float.intBitsToFloat((int) (jCoerceAt >> 32));
                }
                // Only the chosen axis, after the controller's converter, reaches the callback.
                DragCallback.onTargetChange(dragCallback, dragController.converter.convert(f6));
                return Unit.INSTANCE;
            case 2:
                // The coroutine scope input is not read; a fresh token is built on each call.
                TokenFactory tokenFactory = (TokenFactory) this.owner;
                Source source = (Source) this.argument;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Box box = new Box(1);
                // The box is filled and fenced before the token refers to it, and the token fields
                // are fenced before it is returned; the slot queue starts with room for 16 slots.
                box.value$volatile = source;
                VarHandle.storeStoreFence();
                Token token = new Token();
                token.owner = tokenFactory;
                token.box = box;
                token.sync = new Object();
                token.node = new SlotQueue(new Slot[16]);
                VarHandle.storeStoreFence();
                return token;
            case 3:
                // The provider is set before refresh so the refresh sees it; the pointer event is
                // not read.
                PopupHost popupHost = (PopupHost) this.owner;
                PositionProvider positionProvider = (PositionProvider) this.argument;
                PointerEvent pointerEvent = (PointerEvent) obj;
                popupHost.setPositionProvider(positionProvider);
                popupHost.refresh();
                return new Placeholder(0);
            case 4:
                Animator animator = (Animator) this.owner;
                Request request = (Request) this.argument;
                Ticket ticket = (Ticket) obj;
                Unit unit = Unit.INSTANCE;
                // Cancels and clears the running job, then completes the request's future with
                // Unit and clears it, so a repeat call finds both null and does nothing more.
                Job job = animator.currentJob;
                if (job != null) {
                    job.cancel();
                }
                animator.currentJob = null;
                CallFuture callFuture = request.callFuture;
                if (callFuture != null) {
                    callFuture.completeUnit(unit);
                }
                request.callFuture = null;
                return unit;
            case 5:
                Channel channel = (Channel) this.owner;
                Registration registration = (Registration) this.argument;
                PointerEvent pointerEvent2 = (PointerEvent) obj;
                // With a live state the payload is dispatched at once; otherwise a connector is
                // required, and without one the call reports through CoroutineChecks.fail and
                // returns null.
                SocketState socketState = channel.state;
                if (socketState != null) {
                    SocketState.dispatch(socketState, registration.payload);
                } else {
                    Connector connector = channel.connector;
                    if (connector == null) {
                        CoroutineChecks.fail("Unreachable");
                        return null;
                    }
                    EventSource eventSource = registration.source;
                    EventHandler eventHandler = new EventHandler(eventSource, null);
                    // The subscription keeps the isReady value read at this moment, and it is
                    // queued on the event source before connector.open() receives it.
                    boolean z6 = eventSource.isReady;
                    Subscription subscription = new Subscription();
                    subscription.handler = eventHandler;
                    subscription.isReady = z6;
                    subscription.source = eventSource;
                    subscription.active = true;
                    VarHandle.storeStoreFence();
                    eventSource.queue.add(subscription);
                    SocketState.dispatch(connector.open(), subscription);
                }
                // The returned handle, of kind 0, records the channel and the registration.
                Handle handle = new Handle(0);
                handle.source = channel;
                handle.payload = registration;
                VarHandle.storeStoreFence();
                return handle;
            case 6:
                PaintTarget paintTarget = (PaintTarget) this.owner;
                Decoration decoration = (Decoration) this.argument;
                // Draws at offset 0, 0 with the decoration's style; the local casts above repeat
                // the ones inlined here.
                DrawHelper.drawBorder$default((DrawHelper) obj, (PaintTarget) this.owner, 0, 0, ((Decoration) this.argument).style, 4);
                return Unit.INSTANCE;
            case 7:
                CanvasHolder canvasHolder = (CanvasHolder) this.owner;
                Paint paint = (Paint) this.argument;
                DrawScope drawScope = (DrawScope) obj;
                // Content is drawn first so the layer paints on top of it.
                drawScope.drawContent();
                DrawingUtils.drawLayer$default(drawScope, (CanvasHolder) this.owner, (Paint) this.argument, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 8:
                Layer layer = (Layer) this.owner;
                Paint paint2 = (Paint) this.argument;
                DrawScope drawScope2 = (DrawScope) obj;
                drawScope2.drawContent();
                // Same as the previous case, except that the layer's canvas is what gets drawn.
                DrawingUtils.drawLayer$default(drawScope2, ((Layer) this.owner).canvas, (Paint) this.argument, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 9:
                Unsubscriber unsubscriber = (Unsubscriber) this.owner;
                Observer observer = (Observer) this.argument;
                Throwable th2 = (Throwable) obj;
                // Detaches the observer on completion, whatever the Throwable.
                unsubscriber.registry.remove(observer);
                return Unit.INSTANCE;
            case 10:
                SelectionHandlesState selectionHandlesState = (SelectionHandlesState) this.owner;
                Overlay overlay = (Overlay) this.argument;
                DrawScope drawScope3 = (DrawScope) obj;
                drawScope3.drawContent();
                // Handles are drawn over the content only when at least one of the two end handles
                // is visible.
                if (((Boolean) ((SelectionHandlesState) this.owner).startHandleVisible.getValue()).booleanValue() || ((Boolean) ((SelectionHandlesState) this.owner).endHandleVisible.getValue()).booleanValue()) {
                    DrawingUtils.drawHandles$default(drawScope3, (Overlay) this.argument, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 11:
                PoolService poolService = (PoolService) this.owner;
                Class cls = (Class) this.argument;
                JsonElement jsonElement = (JsonElement) obj;
                // A JSON null is rejected with ServiceException instead of being decoded.
                if (jsonElement instanceof JsonNull) {
                    throw new ServiceException("Empty response from the server.", null);
                }
                Gson gson = ((PoolService) this.owner).gson;
                // getClass() throws NullPointerException here if gson is null, before any reader
                // is built.
                gson.getClass();
                TypeHolder typeHolder = new TypeHolder(cls);
                // The tree reader starts with 32-entry value, name and path stacks and the element
                // pushed as its only value, then Gson reads it as cls.
                JsonReader jsonReader = new JsonReader(JsonReader.EMPTY_SCOPE);
                Object[] objArr = new Object[32];
                jsonReader.values = objArr;
                jsonReader.size = 0;
                jsonReader.names = new String[32];
                jsonReader.pathIndices = new int[32];
                jsonReader.pushElement(jsonElement);
                return gson.fromJson(jsonReader, typeHolder);
            case 12:
                Brush brush2 = (Brush) this.owner;
                Gradient gradient = (Gradient) this.argument;
                Throwable th3 = (Throwable) obj;
                brush2.remove(gradient);
                return Unit.INSTANCE;
            case 13:
                HandlerHolder handlerHolder = (HandlerHolder) this.owner;
                Task task = (Task) this.argument;
                Throwable th4 = (Throwable) obj;
                handlerHolder.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            case 14:
                Gate gate = (Gate) this.owner;
                Watcher watcher = (Watcher) this.argument;
                PointerEvent pointerEvent3 = (PointerEvent) obj;
                gate.registry.add(watcher);
                gate.active.setValue(Boolean.TRUE);
                Handle handle3 = new Handle(1);
                handle3.source = gate;
                handle3.payload = watcher;
                VarHandle.storeStoreFence();
                return handle3;
            case 15:
                ArrayBase arrayBase = (ArrayBase) this.owner;
                Measurer measurer = (Measurer) this.argument;
                // Example: a split starting at 5 with entry sizes 3 and 4 yields index 5 measured
                // at (0, 3) and index 6 measured at (3, 4); sizes are truncated to int.
                SplitResult splitResult = arrayBase.size((Integer) obj);
                int i11 = splitResult.start;
                List entries = splitResult.entries;
                ArrayList arrayList = new ArrayList(entries.size());
                int length2 = 0;
                for (int i12 = 0; i12 < entries.size(); i12++) {
                    int iIntValue = (int) ((UnfoldEntry) entries.get(i12)).size;
                    arrayList.add(new IndexedSpan(Integer.valueOf(i11 + i12), Span.fromPacked(measurer.measure(length2, iIntValue))));
                    length2 += iIntValue;
                }
                return arrayList;
            case 16:
                Dispatcher dispatcher = (Dispatcher) this.owner;
                Object obj3 = this.argument;
                PointerEvent pointerEvent4 = (PointerEvent) obj;
                // Posts the argument on the bus and returns a handle of kind 2 recording the
                // dispatcher and the value.
                dispatcher.bus.post(obj3);
                Handle handle4 = new Handle(2);
                handle4.source = dispatcher;
                handle4.payload = obj3;
                VarHandle.storeStoreFence();
                return handle4;
            case 17:
                Factory factory = (Factory) this.owner;
                Key key = (Key) this.argument;
                Map map = (Map) obj;
                return new Dispatcher(factory, map, key);
            case 18:
                Window window = null;
                Context context = (Context) this.owner;
                ReadableState readableState = (MutableState) this.argument;
                PointerEvent pointerEvent5 = (PointerEvent) obj;
                Activity activity = null;
                // Only an Activity context yields a window; FLAG_SECURE is added when the state is
                // false and a window exists, and the returned DisposeAction holds the window,
                // which may be null.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (!((Boolean) readableState.getValue()).booleanValue() && window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                DisposeAction disposeAction = new DisposeAction(9);
                disposeAction.holder$volatile = window;
                VarHandle.storeStoreFence();
                return disposeAction;
            case 19:
                ((EventSink) this.owner).send((Message) this.argument, obj);
                return Unit.INSTANCE;
            case 20:
                String str = (String) this.owner;
                Producer producer = (Producer) this.argument;
                Subscriber subscriber = (Subscriber) obj;
                // The name is checked against the subscriber before it subscribes on
                // Schedulers.DEFAULT with the producer wrapped in a block.
                Validator.checkName(subscriber, (String) this.owner);
                Block block = new Block(1);
                block.producer = producer;
                VarHandle.storeStoreFence();
                subscriber.subscribe(Schedulers.DEFAULT, new Wrapper(null, block));
                return Unit.INSTANCE;
            case 21:
                OffsetCalc offsetCalc = (OffsetCalc) this.owner;
                PaintTarget paintTarget2 = (PaintTarget) this.argument;
                DrawHelper drawHelper = (DrawHelper) obj;
                // The converter's packed size gives x from the high 32 bits and y from the low 32
                // bits, as ints; unbounded picks drawBorderWithBounds.
                long packedValue2 = ((PackedSize) offsetCalc.converter.convert(drawHelper)).packedValue;
                if (((OffsetCalc) this.owner).unbounded) {
                    DrawHelper.drawBorderWithBounds(drawHelper, (PaintTarget) this.argument, (int) (packedValue2 >> 32), (int) (packedValue2 & 0xffffffffL));
                } else {
                    DrawHelper.drawBorder$default(drawHelper, (PaintTarget) this.argument, (int) (packedValue2 >> 32), (int) (packedValue2 & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            case 22:
                RoundedCorner roundedCorner = (RoundedCorner) this.owner;
                PaintTarget paintTarget3 = (PaintTarget) this.argument;
                DrawHelper drawHelper2 = (DrawHelper) obj;
                boolean z10 = ((RoundedCorner) this.owner).anisotropic;
                float f10 = ((RoundedCorner) this.owner).value;
                // anisotropic picks drawFilledBorder, otherwise drawFilled; value and axisScale
                // are both converted to pixels.
                if (z10) {
                    DrawHelper.drawFilledBorder(drawHelper2, (PaintTarget) this.argument, drawHelper2.toPx(f10), drawHelper2.toPx(((RoundedCorner) this.owner).axisScale));
                } else {
                    DrawHelper.drawFilled(drawHelper2, (PaintTarget) this.argument, drawHelper2.toPx(f10), drawHelper2.toPx(((RoundedCorner) this.owner).axisScale));
                }
                return Unit.INSTANCE;
            case 23:
                Deferred deferred = (Deferred) this.owner;
                Listener listener = (Listener) this.argument;
                // The deferred is completed before the optional listener sees the same value.
                deferred.complete(obj);
                if (listener != null) {
                    listener.invoke(obj);
                }
                return Unit.INSTANCE;
            case 24:
                Lifecycle lifecycle = (Lifecycle) this.owner;
                Throwable th5 = (Throwable) this.argument;
                Throwable th6 = (Throwable) obj;
                // Merging and the shutdown transition happen under one lock. A new Throwable is
                // attached to the stored one as suppressed only when both exist and the new one is
                // not a CancellationException; example: a stored IOException plus an incoming
                // CancellationException leaves failure as the IOException with nothing added.
                synchronized (lifecycle.lock) {
                    if (th5 != null) {
                        if (th6 != null) {
                            if (th6 instanceof CancellationException) {
                                th6 = null;
                            }
                            if (th6 != null) {
                                Helpers.addSuppressed(th5, th6);
                            }
                        }
                    }
                    // The failure is set even when the stored Throwable is null, and then the
                    // machine moves to ShutDown.
                    lifecycle.failure = th5;
                    ((Lifecycle) this.owner).machine.transition(null, LifecycleState.ShutDown);
                }
                return Unit.INSTANCE;
            case 25:
                StateHolder stateHolder = (StateHolder) this.owner;
                Item item = (Item) this.argument;
                Item item2 = (Item) obj;
                // Both items go into one pair written with a single setValue, so readers see them
                // together.
                ValuePair pair = new ValuePair();
                pair.first = item;
                pair.second = item2;
                VarHandle.storeStoreFence();
                ((StateHolder) this.owner).state.setValue(pair);
                return Unit.INSTANCE;
            case 26:
                Dragger dragger = (Dragger) this.owner;
                DragState2 dragState2 = (DragState2) this.argument;
                Velocity velocity = (Velocity) obj;
                // The velocity's own reversed flag sets the sign, and orientation decides which
                // Offset.coerceAt variant runs before scaling.
                float f11 = velocity.reversed ? -1.0f : 1.0f;
                long packedValue3 = velocity.packedValue;
                dragger.move(1, Offset.scaleBy(f11, ((DragState2) this.argument).orientation == Orientation.Horizontal ? Offset.coerceAt(packedValue3, 0.0f, 1) : Offset.coerceAt(packedValue3, 0.0f, 2)));
                return Unit.INSTANCE;
            case 27:
                PaintTarget paintTarget4 = (PaintTarget) this.owner;
                Decor decor = (Decor) this.argument;
                DrawHelper.drawBorder$default((DrawHelper) obj, (PaintTarget) this.owner, 0, 0, ((Decor) this.argument).padding, 4);
                return Unit.INSTANCE;
            case 28:
                Function2 block = (Function2) this.owner;
                Lookup lookup = (Lookup) this.argument;
                Measured measured = (Measured) obj;
                // The block receives the measured state's value and the table entry for topEdgeY.
                block.invoke(measured.state.getValue(), ((Lookup) this.argument).table.lookup(measured.topEdgeY));
                return Unit.INSTANCE;
            default:
                ReadableState readableState2 = (ReadableState) this.owner;
                MutableState mutableState = (MutableState) this.argument;
                Vec2 vec2 = (Vec2) obj;
                // Example: factor 2 and vector (1.5, -3.0) give (3.0, -6.0).
                float fFloatValue = ((Number) readableState2.getValue()).floatValue();
                float scaledX = Float.intBitsToFloat((int) (vec2.packedValue >> 32)) * fFloatValue;
                float scaledY = Float.intBitsToFloat((int) (vec2.packedValue & 0xffffffffL)) * fFloatValue;
                // The state is written only when a scaled component differs from the stored one,
                // so an unchanged result causes no write.
                if (Float.intBitsToFloat((int) (((Vec2) mutableState.getValue()).packedValue >> 32)) != scaledX
                        || Float.intBitsToFloat((int) (((Vec2) mutableState.getValue()).packedValue & 0xffffffffL)) != scaledY) {
                    // Repacks the bits of x into the high 32 bits and those of y into the low 32.
                    mutableState.setValue(Vec2.fromPacked((((long) Float.floatToRawIntBits(scaledX)) << 32) | (Float.floatToRawIntBits(scaledY) & 0xffffffffL)));
                }
                return Unit.INSTANCE;
        }
    }
}
