package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: the code's name for the Compose runtime's Composer (also called ComposeContext and
 * UiComposer; {@link #wrap} always makes a UiComposer, so every cast holds). It wraps the real
 * composer that the real runtime hands in, and each member hands on to it under the code's call
 * shape. The code reads some of the composer's state as fields (inserting, the compound key
 * hash under five names); they are copied from the real composer after each group call.
 */
public class Composer {
    public final androidx.compose.runtime.Composer real;
    public boolean inserting;
    public long compoundKey, compoundHash, compoundKeyHash, contextHash, compositeKeyHash;

    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The code's composer for a real one handed in by the runtime. */
    public static UiComposer wrap(Object composer) {
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer((androidx.compose.runtime.Composer) composer);
    }

    /** The real composer behind either kind. */
    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    private void sync() {
        inserting = real.getInserting();
        // Zero-extended, so Long.hashCode in the code gives back the real int.
        long hash = real.getCompoundKeyHash() & 0xFFFFFFFFL;
        compoundKey = compoundHash = compoundKeyHash = contextHash = compositeKeyHash = hash;
    }

    // Groups

    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
        return this;
    }

    /** Registers the scope's restart block with the real runtime, which calls it to recompose. */
    public RecomposeScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        RecomposeScope restart = new RecomposeScope();
        scope.updateScope((Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
            restart.restart().invoke(wrap(composer), changed);
            return Unit.INSTANCE;
        });
        return restart;
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public void startReplace(int key) {
        startReplaceGroup(key);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
        sync();
    }

    public void startNode() {
        real.startNode();
        sync();
    }

    /** In one file the node start goes under this name. */
    public void startRestartGroup() {
        startNode();
    }

    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    public void startDefaults() {
        real.startDefaults();
    }

    public void endDefaults() {
        real.endDefaults();
    }

    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    /** Ends a node when true, else a replace group. */
    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void endGroup() {
        end(false);
    }

    public void endReplaceGroup() {
        end(false);
    }

    // Skipping

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !real.getSkipping();
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void skipCurrentGroup() {
        skipToGroupEnd();
    }

    // Change checks

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(boolean value) {
        return real.changed(value);
    }

    public boolean changed(int value) {
        return real.changed(value);
    }

    public boolean changed(long value) {
        return real.changed(value);
    }

    public boolean changed(float value) {
        return real.changed(value);
    }

    public boolean changed(double value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    public boolean changedObject(Object value) {
        return real.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    public boolean changedInt(int value) {
        return real.changed(value);
    }

    public boolean changedLong(long value) {
        return real.changed(value);
    }

    public boolean changedFloat(float value) {
        return real.changed(value);
    }

    public boolean changedDouble(double value) {
        return real.changed(value);
    }

    // Remembered slots: the real empty marker is handed out as the code's EMPTY.

    public Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? StaticPolicies.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    // Composition locals

    @SuppressWarnings("unchecked")
    public Object consume(Object local) {
        return local instanceof Function1 ? ((Function1<Object, Object>) local).invoke(this) : real.consume((CompositionLocal<Object>) local);
    }

    public Object readLocal(Object local) {
        return consume(local);
    }

    public Object read(Object local) {
        return consume(local);
    }

    public CompositionToken currentLocals() {
        return new CompositionToken(real.getCurrentCompositionLocalMap());
    }

    public CompositionToken currentLocalMap() {
        return currentLocals();
    }

    public CompositionToken currentCompositionLocalMap() {
        return currentLocals();
    }

    public CompositionToken getLocalMap() {
        return currentLocals();
    }

    public CompositionToken currentToken() {
        return currentLocals();
    }

    public CompositionToken compositionToken() {
        return currentLocals();
    }

    // Nodes

    public void createNode(Function0<?> factory) {
        real.createNode(factory);
    }

    public void useNode() {
        real.useNode();
    }

    public Object currentKey() {
        return real.getCompoundKeyHash();
    }
}
