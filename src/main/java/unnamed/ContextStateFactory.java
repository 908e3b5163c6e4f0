/*
 * Builds a ContextState from four untyped arguments, cast in order to scope, context, repository
 * and settings; a wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ContextStateFactory implements FourArgFunction {
  @Override
  public final Object create(Object p0, Object p1, Object p2, Object p3) {
    final var scope = (AppScope)p0;
    final var context = (Context)p1;
    final var repository = (AppRepository)p2;
    final var settings = (AppSettings)p3;
    final var state = new ContextState();
    state.scope = scope;
    state.context = context;
    state.repository = repository;
    state.settings = settings;
    state.tasks = new PendingTasks();
    state.currentValue = StateFlows.mutableOf(null);
    state.lock = new Object();
    // Orders the field stores before the reference is returned and published.
    VarHandle.storeStoreFence();
    return state;
  }
}
