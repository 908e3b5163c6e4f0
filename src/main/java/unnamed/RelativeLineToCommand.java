/*
 * Immutable path command holding a relative line offset dx, dy, with value equality and readable
 * text output.
 */
package unnamed;

public final class RelativeLineToCommand extends PathCommand {

   public final float dx;
   public final float dy;

   public RelativeLineToCommand(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeLineToCommand)) {
         return false;
      } else {
         other = (RelativeLineToCommand)other;
         // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with Float.hashCode.
         if (Float.compare(this.dx, ((RelativeLineToCommand)other).dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, ((RelativeLineToCommand)other).dy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 * hash(dx) + hash(dy), so swapping dx and dy generally changes the hash.
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   @Override
   public final String toString() {
      // Produces text such as RelativeLineTo(dx=1.0, dy=2.0).
      StringBuilder builder = new StringBuilder("RelativeLineTo(dx=");
      builder.append(this.dx);
      builder.append(", dy=");
      builder.append(this.dy);
      builder.append(")");
      return builder.toString();
   }
}
