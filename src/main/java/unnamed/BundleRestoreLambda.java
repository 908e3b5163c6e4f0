/*
 * Function with five captured slots and one argument whose meaning depends on kind. Kind 0
 * registers a result launcher for a key, delivers any result already waiting for that key, and
 * returns a disposal object. Kind 1 copies text-input objects into a field state, and kind 2 adds
 * a popup view to its window manager and returns a disposal object. Kind 3 pushes the latest
 * scroll sample into two channels, advances an animation and returns whether a sample existed. Any
 * other kind draws a text cursor line over the content.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class BundleRestoreLambda implements Function1 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public final int kind;

    public BundleRestoreLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    LauncherHolder holder = (LauncherHolder) first;
                    ResultRegistry registry = (ResultRegistry) second;
                    String key = (String) third;
                    ResultContract contract = (ResultContract) fourth;
                    State currentOnResult = (State) fifth;
                    // Wrapping the State rather than its value lets the deliveries below read
                    // whatever value it holds when they run.
                    ResultCallback callback = new ResultCallback(0);
                    callback.state = currentOnResult;
                    VarHandle.storeStoreFence();
                    Bundle pendingResults = registry.pendingResults;
                    Map codeToKey = registry.codeToKey;
                    LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
                    LinkedHashMap keyToCode = registry.keyToCode;
                    // A request code is allocated only on the first registration of a key; later
                    // registrations reuse the stored code.
                    if (keyToCode.get(key) == null) {
                        // pick a random request code that is not registered yet
                        RandomCodeSource source = new RandomCodeSource(0);
                        FunctionAdapter adapter = new FunctionAdapter(13);
                        adapter.function = source;
                        VarHandle.storeStoreFence();
                        GeneratingSequence generator = new GeneratingSequence(1);
                        generator.seed = source;
                        generator.next = adapter;
                        OnceSequence sequence = new OnceSequence();
                        sequence.reference = new AtomicReference<>(generator);
                        VarHandle.storeStoreFence();
                        Iterator iterator = sequence.iterator();
                        Number number;
                        // Numbers are drawn until one is not yet a key in codeToKey, and a
                        // NoSuchElementException is thrown if the sequence ends first. For
                        // example, with 5 and 9 taken and a sequence yielding 5, 9, 12, code 12 is
                        // used.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                            }
                            number = (Number) iterator.next();
                        } while (codeToKey.containsKey(number.intValue()));
                        int code = number.intValue();
                        // Both maps are written together so code and key can each be looked up
                        // from the other.
                        codeToKey.put(code, key);
                        keyToCode.put(key, code);
                    }
                    Map keyToCallback = registry.keyToCallback;
                    CallbackEntry entry = new CallbackEntry();
                    entry.callback = callback;
                    entry.contract = contract;
                    VarHandle.storeStoreFence();
                    // put replaces any entry already stored for this key, so the latest callback
                    // and contract are used.
                    keyToCallback.put(key, entry);
                    // An earlier parsed result is removed before the callback runs, so a later
                    // registration of the same key does not receive it again.
                    if (parsedPendingResults.containsKey(key)) {
                        Object pending = parsedPendingResults.get(key);
                        parsedPendingResults.remove(key);
                        ((Function1) ((State) callback.state).getValue()).invoke(pending);
                    }
                    // A raw result still in the bundle is removed, parsed with this contract and
                    // delivered. The typed getParcelable overload needs API level 33 or later.
                    ResultData result = pendingResults.getParcelable(key, ResultData.class);
                    if (result != null) {
                        pendingResults.remove(key);
                        int resultCode = result.resultCode;
                        Boolean parsed = contract.parseResult(result.data, resultCode);
                        ((Function1) ((State) callback.state).getValue()).invoke(parsed);
                    }
                    // The launcher bundles registry, key and contract and is published through the
                    // holder.
                    RegisteredLauncher launcher = new RegisteredLauncher();
                    launcher.registry = registry;
                    launcher.key = key;
                    launcher.contract = contract;
                    VarHandle.storeStoreFence();
                    holder.launcher = launcher;
                    // The returned disposal object keeps the holder for the cleanup step.
                    DisposeLambda disposal = new DisposeLambda(0);
                    disposal.target = holder;
                    VarHandle.storeStoreFence();
                    return disposal;
                }
            case 1:
                {
                    Snapshot pipeline = (Snapshot) first;
                    TextInputSession session = (TextInputSession) second;
                    InputHandler tracker = (InputHandler) third;
                    Pipeline target = (Pipeline) fourth;
                    Function1 span = (Function1) fifth;
                    FieldState fieldState = (FieldState) argument;
                    TextFieldModifierNode node = session.editable;
                    // These fields are overwritten on every call, so the field state holds the
                    // latest pipeline, tracker, target and span.
                    fieldState.predicate = pipeline;
                    fieldState.snapshot = tracker;
                    fieldState.target = target;
                    fieldState.span = span;
                    // Without an editable node, selection, value state and style are set to null
                    // rather than left at earlier values.
                    fieldState.braces = node != null ? node.textFieldSelection : null;
                    fieldState.metrics = node != null ? node.textFieldValueState : null;
                    fieldState.style = node != null ? (Style) Registry.lookup(node, Lookups.TEXT_STYLE) : null;
                    return unit;
                }
            case 2:
                {
                    PopupView popup = (PopupView) first;
                    Producer onDismiss = (Producer) second;
                    PopupSettings settings = (PopupSettings) fourth;
                    String tag = (String) third;
                    Direction direction = (Direction) fifth;
                    // The popup is attached with its stored layout params before update applies
                    // dismissal, settings, tag and direction.
                    popup.windowManager.addView(popup, popup.layoutParams);
                    popup.update(onDismiss, settings, tag, direction);
                    // The disposal object keeps the popup so the cleanup step can reach it.
                    DisposeLambda disposal = new DisposeLambda(2);
                    disposal.target = popup;
                    VarHandle.storeStoreFence();
                    return disposal;
                }
            case 3:
                {
                    ScrollTracker scrollTracker = (ScrollTracker) first;
                    AnimationState animationState = (AnimationState) second;
                    Easing easing = (Easing) third;
                    Interpolator interpolator = (Interpolator) fourth;
                    Flag flag = (Flag) fifth;
                    float targetValue = (Float) argument;
                    // With no sample nothing is pushed or stepped, and false is returned.
                    Sample sample = ScrollTracker.latest(scrollTracker.samples);
                    if (sample != null) {
                        AndroidViewHolder holder = scrollTracker.holder;
                        long time = sample.time;
                        // The offset packs two floats: the high 32 bits hold the horizontal value
                        // and the low 32 bits the vertical one. For example, raw bits of 3.0 above
                        // raw bits of 4.0 push 3.0 horizontally and 4.0 vertically.
                        long offset = sample.offset;
                        ((Channel) holder.horizontal).push(Float.intBitsToFloat((int) (offset >> 32)), time);
                        ((Channel) holder.vertical).push(Float.intBitsToFloat((int) (offset & 0xffffffffL)), time);
                        // The stepped sample is stored back, so the next call steps from it.
                        Sample next = ((Sample) animationState.current).step(sample);
                        animationState.current = next;
                        // easing.value is assigned inside this expression; flag becomes true when
                        // the new eased value is not near targetValue.
                        flag.value = !ComposeNodes.isNear((easing.value = interpolator.convert(interpolator.toValue(next.offset))) - targetValue);
                    }
                    return sample != null;
                }
            default:
                {
                    CursorState cursorState = (CursorState) first;
                    OffsetMap offsetMap = (OffsetMap) second;
                    Snapshot value = (Snapshot) third;
                    FieldLayoutState layoutState = (FieldLayoutState) fourth;
                    Brush brush = (Brush) fifth;
                    DrawScope scope = (DrawScope) argument;
                    // Content is drawn first so the cursor line sits on top of it.
                    scope.drawContent();
                    CanvasScope canvasScope = scope.context;
                    float alpha = cursorState.alpha.floatValue();
                    // An alpha of exactly 0 skips all cursor work, including paint setup.
                    if (alpha != 0.0F) {
                        long selection = value.selection;
                        // The high 32 bits of the selection are mapped through offsetMap before
                        // the layout lookup.
                        int offset = offsetMap.toTransformed((int) (selection >> 32));
                        LayoutResultHolder layout = layoutState.layoutResult();
                        Bounds cursorRect;
                        if (layout != null) {
                            cursorRect = layout.value.cursorRect(offset);
                        } else {
                            cursorRect = new Bounds(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        // Two converted to pixels and floored, with at least 1. If toPx gives 3.5
                        // the width is 3; if it gives 0.4 the width becomes 1.
                        float width = (float) Math.floor(scope.toPx(2.0F));
                        if (width < 1.0F) {
                            width = 1.0F;
                        }
                        float left = cursorRect.left;
                        // cursorX starts at half the width. It becomes left plus that half, capped
                        // at canvas width minus the half, and stays at the half when the result
                        // would fall below it.
                        float cursorX = width / 2.0F;
                        float candidate = left + cursorX;
                        // The canvas width is the float in the high 32 bits of size().
                        float maxX = Float.intBitsToFloat((int) (canvasScope.size() >> 32)) - cursorX;
                        if (candidate > maxX) {
                            candidate = maxX;
                        }
                        if (!(candidate < cursorX)) {
                            cursorX = candidate;
                        }
                        // keep odd-width lines on pixel centers
                        float lineX;
                        // With width 3 and left 10.2, the centre is 11.7 and the line goes to
                        // 11.5. With width 2 and left 10.3, it is 11.3, rounded to 11.
                        if ((int) width % 2 == 1) {
                            lineX = (float) Math.floor(cursorX) + 0.5F;
                        } else {
                            lineX = (float) Math.rint(cursorX);
                        }
                        float top = cursorRect.top;
                        // Start and end share x in the high 32 bits and carry top and bottom in
                        // the low 32 bits, giving a vertical line.
                        long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                        float bottom = cursorRect.bottom;
                        long end = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                        DrawCanvas canvas = canvasScope.drawParams.canvas;
                        PaintWrapper paint = canvasScope.strokePaint;
                        // The stroke paint is created once, cached on the canvas scope and reused
                        // by later draws.
                        if (paint == null) {
                            paint = Paints.create();
                            paint.setStyle(1);
                            canvasScope.strokePaint = paint;
                        }
                        Paint nativePaint = paint.paint;
                        // The brush configures the paint with the cursor alpha and the canvas
                        // size.
                        brush.applyTo(alpha, canvasScope.size(), paint);
                        // Each property is written only when it differs from the wanted value, so
                        // a cached paint that already matches needs no setter calls.
                        if (!Equality.areEqual(paint.colorFilter, null)) {
                            paint.setColorFilter(null);
                        }
                        if (paint.blendMode != 3) {
                            paint.setBlendMode(3);
                        }
                        if (nativePaint.getStrokeWidth() != width) {
                            paint.setStrokeWidth(width);
                        }
                        if (nativePaint.getStrokeMiter() != 4.0F) {
                            nativePaint.setStrokeMiter(4.0F);
                        }
                        if (paint.strokeCap() != 0) {
                            paint.setStrokeCap(0);
                        }
                        if (paint.strokeJoin() != 0) {
                            paint.setStrokeJoin(0);
                        }
                        if (!nativePaint.isFilterBitmap()) {
                            paint.setFilterQuality(1);
                        }
                        canvas.drawLine(start, end, paint);
                    }
                    return unit;
                }
        }
    }
}
