/*
 * Continuation that stores the resumed result and calls SuspendingTimer.await again with itself as
 * the continuation.
 */
package unnamed;

public final class SuspendResumer extends RpcContinuation {
   public PendingState state;
   public Object res;
   public int label;
   public final SuspendingTimer owner;

   public SuspendResumer(SuspendingTimer owner, RpcContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeStep(Object result) {
      this.res = result;
      // Setting the sign bit marks a re-entry, so await can tell this continuation from a fresh
      // call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(0L, this);
   }
}
