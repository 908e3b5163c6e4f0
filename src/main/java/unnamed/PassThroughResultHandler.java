/*
 * Continuation step that rethrows a failed result and otherwise returns it unchanged.
 */
package unnamed;

public final class PassThroughResultHandler extends RpcContinuation {
   @Override
   public final Object resumeStep(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }

   public PassThroughResultHandler(ValueSource sourceProvider, ExecutionContext provider) {
      super(sourceProvider, provider);
   }
}
