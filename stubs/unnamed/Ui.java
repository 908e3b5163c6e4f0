package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared by the adapters that give the code's Compose UI, foundation and material3 names (one
 * class per name in this folder) to the real libraries.
 *
 * Values: Compose's inline types go as the code passes them, colours as the packed long of Color,
 * dp as float, text units as long. A modifier is a real Modifier: the code's modifier names are
 * interfaces extending it and {@link UiModifier} wraps each one made here. Measure policies,
 * alignments, arrangements, shapes and corner sizes are wrappers that are the real thing by
 * delegation. Text styles, font weights, painters, brushes and vector icons, which the real
 * library keeps in final classes, are wrappers holding the real value in {@code real}; theme
 * accessors give the code's typography and colour classes, made from MaterialTheme's values.
 * Real @Composable functions get the real composer and changed flags 0 (the callee compares its
 * arguments itself) with the code's defaults mask; those whose JVM names Kotlin mangles (they take
 * inline-class values) are called through {@link #fn} and {@link #call}.
 */
public final class Ui {
    private Ui() {
    }

    /** The code's content lambda (composer, changed) as real composable content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> content(Object lambda) {
        if (lambda == null || lambda instanceof ComposableLambda) {
            return lambda == null ? null : (Function2) ((ComposableLambda) lambda).real;
        }
        Function2<Object, Object, Object> block = (Function2<Object, Object, Object>) lambda;
        return (composer, changed) -> {
            block.invoke(Composer.wrap(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** The code's content lambda (scope, composer, changed); the real scope goes in a {@link Scope}. */
    @SuppressWarnings("unchecked")
    public static <S> Function3<S, androidx.compose.runtime.Composer, Integer, Unit> content3(Object lambda) {
        Function3<Object, Object, Object, Object> block = (Function3<Object, Object, Object, Object>) lambda;
        return lambda == null ? null : (scope, composer, changed) -> {
            block.invoke(new Scope(scope), Composer.wrap(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** The code's no-argument callback (a Kotlin Function0, or a Producer) as a real click handler. */
    @SuppressWarnings("unchecked")
    public static Function0<Unit> action(Object producer) {
        return producer == null ? null : () -> {
            if (producer instanceof Function0) {
                ((Function0<Object>) producer).invoke();
            } else {
                ((Producer) producer).provide();
            }
            return Unit.INSTANCE;
        };
    }

    /** The code's one-argument callback (a Kotlin Function1, such as Transform). */
    @SuppressWarnings("unchecked")
    public static <T> Function1<T, Unit> action1(Object transform) {
        return transform == null ? null : value -> {
            ((Function1<Object, Object>) transform).invoke(value);
            return Unit.INSTANCE;
        };
    }

    /** The code's modifier materialized as the real Layout does it, wrapped for the code. */
    public static UiModifier materialize(Composer composer, androidx.compose.ui.Modifier modifier) {
        return new UiModifier(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, UiModifier.of(modifier)));
    }

    /** The real text style of the code's style value, or null for the default. */
    public static androidx.compose.ui.text.TextStyle style(Object style) {
        return style == null ? null : ((TextAppearance) style).real;
    }

    /** A public static method by its JVM name and first parameter type. */
    public static Method fn(Class<?> owner, String name, Class<?> first) {
        for (Method m : owner.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes()[0] == first) {
                return m;
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    /** Calls a static method found by {@link #fn}, handing on what it throws. */
    public static void call(Method method, Object... args) {
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Ui.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** A real content scope (BoxScope, ColumnScope, PaddingValues, ...) as the code's scope names. */
    public static final class Scope implements BoxScope, ContentScope, ColumnContentScope, InsetValues, SegmentedRowScope {
        public final Object real;

        Scope(Object real) {
            this.real = real;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Scope && real.equals(((Scope) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }
    }
}
