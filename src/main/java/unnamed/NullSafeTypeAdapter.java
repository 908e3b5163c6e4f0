/*
 * Wraps another TypeAdapter and handles nulls itself. read consumes a peeked token of kind 9
 * through nextNull and returns null. write emits nullValue for a null value. Every non-null value
 * goes to delegate, which must be set before use.
 */
package unnamed;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter {

   public TypeAdapter delegate;


   @Override
   public final Object read(JsonReader in) {
      if (in.peek() == 9) {
         in.nextNull();
         return null;
      } else {
         return this.delegate.read(in);
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         this.delegate.write(out, value);
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NullSafeTypeAdapter[");
      builder.append(this.delegate);
      builder.append("]");
      return builder.toString();
   }
}
