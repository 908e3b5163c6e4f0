/*
 * Reads and writes Boolean values as text. A peeked token of kind 9 is consumed with nextNull and
 * read as null; any other value goes through Boolean.valueOf.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {

   @Override
   public final Object read(JsonReader reader) {
      if (reader.peek() == 9) {
         reader.nextNull();
         return null;
      } else {
         // Boolean.valueOf gives true only for "true" in any letter case, so every other string
         // reads as false.
         return Boolean.valueOf(reader.nextString());
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Boolean flag = (Boolean)value;
      String text;
      // A null flag is written as the text "null" through the same value call that writes "true"
      // or "false".
      if (flag == null) {
         text = "null";
      } else {
         text = flag.toString();
      }

      writer.value(text);
   }
}
