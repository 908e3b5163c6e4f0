/*
 * One class acts as four different lifecycle observers, selected by kind. lifecycleOwner and
 * delegate are untyped, and each kind casts them to different types. Kind 0 forwards start, resume
 * and stop to a LifecycleCallbacks and then to an optional EventHandler. Kind 1 waits for ON_START
 * and kind 2 tracks active state. Any other kind runs the handler lists registered for the event.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements EventHandler {
    public Object lifecycleOwner;
    public Object delegate;
    public final int kind;

    public LifecycleObserverAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handleEvent(LifecycleSource owner, LifecycleEvent event) {
        switch (kind) {
            case 0:
                {
                    LifecycleCallbacks callbacks = (LifecycleCallbacks) this.lifecycleOwner;
                    // ON_CREATE, ON_PAUSE and ON_DESTROY reach no callback but still go on to the
                    // delegate. ON_ANY and an unknown constant return before the delegate is
                    // reached.
                    switch (event) {
                        case ON_CREATE:
                        case ON_PAUSE:
                        case ON_DESTROY:
                            break;
                        case ON_START:
                            callbacks.onStart(owner);
                            break;
                        case ON_RESUME:
                            callbacks.onResume(owner);
                            break;
                        case ON_STOP:
                            callbacks.onStop(owner);
                            break;
                        case ON_ANY:
                            CoroutineChecks.fail("ON_ANY must not been send by anybody");
                            return;
                        default:
                            ThrowHelper.throwUnsupported();
                            return;
                    }
                    // A null delegate is allowed and simply ends the dispatch.
                    EventHandler delegate = (EventHandler) this.delegate;
                    if (delegate != null) {
                        delegate.handleEvent(owner, event);
                    }
                    return;
                }
            case 1:
                // Kind 1 holds the registry in lifecycleOwner and the view holder in delegate. It
                // removes itself before calling onStarted, and other events are ignored.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleRegistryRef) this.lifecycleOwner).removeObserver(this);
                    ((AndroidViewHolder) this.delegate).onStarted();
                }
                return;
            case 2:
                {
                    // Kind 2 swaps the roles of kind 1: lifecycleOwner holds the ActiveStateHolder
                    // and delegate holds the registry. ON_DESTROY disposes the holder before
                    // detaching, and events other than start, stop and destroy do nothing.
                    ActiveStateHolder holder = (ActiveStateHolder) this.lifecycleOwner;
                    switch (event) {
                        case ON_START:
                            holder.setActive(true);
                            break;
                        case ON_STOP:
                            holder.setActive(false);
                            break;
                        case ON_DESTROY:
                            holder.dispose();
                            ((LifecycleRegistryRef) this.delegate).removeObserver(this);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    // The handlers for the event itself run first, then those stored under ON_ANY,
                    // each with the lifecycleOwner object as target. handlers.get returns null for
                    // an event with no entry, and that null is passed on to invokeHandlers.
                    ObserverMethods methods = (ObserverMethods) this.delegate;
                    Object target = this.lifecycleOwner;
                    HashMap handlers = methods.handlers;
                    ObserverMethods.invokeHandlers((List) handlers.get(event), owner, event, target);
                    ObserverMethods.invokeHandlers((List) handlers.get(LifecycleEvent.ON_ANY), owner, event, target);
                    return;
                }
        }
    }
}
