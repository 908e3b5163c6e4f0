/*
 * Producer whose kind decides what create builds from source. Kind 0 returns a SchedulerHandle
 * registered with source's registry. Any other kind returns a TaskHolder wrapping a task that
 * targets source. source must be set before create is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ValueFactory implements Producer {
   public final int kind;
   public ComponentProvider source;

   public ValueFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create() {
      ComponentProvider supplier = this.source;
      switch(this.kind) {
      case 0:
         SchedulerHandle scheduler = new SchedulerHandle();
         supplier.getRegistry().register(scheduler);
         return scheduler;
      default:
         IndexedTask task = new IndexedTask(7);
         task.target = supplier;
         // The fence makes task.target visible before the task is published in the holder.
         VarHandle.storeStoreFence();
         return new TaskHolder(task);
      }
   }
}
