/*
 * Delayed task that runs a stored Runnable. task must be set before run, and toString appends it
 * to the base description.
 */
package unnamed;

public final class RunnableDelayedTask extends DelayedTask {

   public Runnable task;


   @Override
   public final void run() {
      this.task.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(this.task);
      return builder.toString();
   }

   public RunnableDelayedTask(long time) {
      super(time);
   }
}
