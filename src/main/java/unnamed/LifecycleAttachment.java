/*
 * Binds a saved-state provider to a lifecycle. attach listens for lifecycle events and registers
 * the holder's provider under tag. ON_DESTROY clears attached and removes the listener, so attach
 * can run again.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {
   public String tag;
   public StateHandle viewModelHolder;
   public boolean attached;

   @Override
   public final void close() {
   }

   @Override
   public final void onLifecycleEvent(LifecycleSource source, LifecycleEvent event) {
      if (event == LifecycleEvent.ON_DESTROY) {
         this.attached = false;
         source.getLifecycleHandle().removeListener(this);
      }

   }

   public final void attach(StateRegistry fragmentActivity, LifecycleHandle lifecycleOwner) {
      if (!this.attached) {
         this.attached = true;
         lifecycleOwner.addListener(this);
         fragmentActivity.registerProvider(this.tag, (StateProvider)this.viewModelHolder.host.savedStateProvider);
         return;
      }

      // A second attach while still attached fails instead of registering twice.
      Checks.fail("Already attached to lifecycleOwner");
   }
}
