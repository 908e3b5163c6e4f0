/*
 * Singleton slot operation that rewinds a SlotWriter to its start: it moves the gap to the end and
 * zeroes the group, slot and node positions. It fails while the writer is inserting.
 */
package unnamed;

public final class ResetSlotsOperation extends SlotOperation {

   public static final ResetSlotsOperation INSTANCE = new ResetSlotsOperation(0, 0, 3);


   @Override
   public final void execute(OperationArgs args, NodeApplier applier, SlotWriter writer, RememberTracker rememberTracker, ErrorContext errorContext) {
      if (writer.insertCount != 0) {
         RuntimeChecks.fail("Cannot reset when inserting");
      }

      writer.moveGapToEnd();
      writer.currentGroup = 0;
      // Because the gap was moved to the end first, capacity minus gap length counts the groups in
      // use, and that count becomes the end bound.
      writer.currentGroupEnd = writer.capacity() - writer.groupGapLen;
      writer.currentSlot = 0;
      writer.currentSlotEnd = 0;
      writer.nodeCount = 0;
   }

   public ResetSlotsOperation(int ints, int objects, int id) {
      super(ints, objects, id);
   }
}
