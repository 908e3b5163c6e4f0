/*
 * One adapter class serves three kinds, chosen at construction, and what its two untyped adapter
 * fields hold depends on the kind. Kind 0 maps a collection to a JSON array: it builds the
 * collection from a factory and delegates each element. Kind 1 maps an OffsetDateTime to an object
 * with dateTime and offset members. Any other kind delegates to a wrapped adapter and checks the
 * class of each value read.
 */
package unnamed;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collection;

public final class MultiTypeJsonAdapter extends JsonTypeAdapter {
   public final int kind;
   public Object firstAdapter;
   public Object secondAdapter;

   public MultiTypeJsonAdapter(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object read(JsonInput reader) {
      switch(this.kind) {
      case 0: {
         // A JSON null gives null without asking the factory for a collection.
         Object result = null;
         // token 9 is a JSON null
         if (reader.peekToken() == 9) {
            reader.skipNull();
         } else {
            // Each read gets a new collection from the factory held in secondAdapter.
            Collection collection = (Collection)((InstanceFactory)this.secondAdapter).construct();
            result = collection;
            reader.beginArray();

            while(reader.hasNext()) {
               collection.add(((RuntimeTypeAdapter)this.firstAdapter).delegate.read(reader));
            }

            reader.endArray();
         }

         return result;
      }
      case 1: {
         reader.beginObject();
         LocalDateTime dateTime = null;
         ZoneOffset offset = null;

         // token 4 ends the object
         while(reader.peekToken() != 4) {
            String name = reader.nextName();
            // Members may come in any order. Unknown names are skipped, and a repeated name keeps
            // its last value.
            if (name.equals("offset")) {
               offset = (ZoneOffset)((JsonTypeAdapter)this.secondAdapter).read(reader);
            } else if (name.equals("dateTime")) {
               dateTime = (LocalDateTime)((DateTimeAdapter)this.firstAdapter).read(reader);
            } else {
               reader.skipValue();
            }
         }

         reader.endObject();
         // The required-field checks run only after the whole object is consumed. For example,
         // {"dateTime": ...} with no offset fails at the offset check.
         JsonChecks.requireNonNullField(dateTime, "dateTime", reader);
         JsonChecks.requireNonNullField(offset, "offset", reader);
         return OffsetDateTime.of(dateTime, offset);
      }
      default: {
         Class type = (Class)this.firstAdapter;
         Object value = ((TypeAdapterHolder)this.secondAdapter).adapter.read(reader);
         // Null skips the type check. For example, with type Integer a Long value throws, and the
         // message gives the reader path.
         if (value != null && !type.isInstance(value)) {
            throw new JsonFormatException("Expected a " + type.getName() + " but was " + value.getClass().getName() + "; at path " + reader.getPath());
         }

         return value;
      }
      }
   }

   @Override
   public final void write(JsonOutput writer, Object value) throws IOException {
      switch(this.kind) {
      case 0: {
         Collection collection = (Collection)value;
         // A null collection is written as JSON null, which the read side turns back into null.
         if (collection == null) {
            writer.nullValue();
         } else {
            writer.beginArray();

            for(Object element : collection) {
               ((RuntimeTypeAdapter)this.firstAdapter).write(writer, element);
            }

            writer.endArray();
         }
         break;
      }
      case 1: {
         // Unlike kind 0, there is no null branch, so value must be non-null here.
         OffsetDateTime time = (OffsetDateTime)value;
         writer.beginObject();
         writer.name("dateTime");
         ((DateTimeAdapter)this.firstAdapter).write(writer, time.toLocalDateTime());
         writer.name("offset");
         ((JsonTypeAdapter)this.secondAdapter).write(writer, time.getOffset());
         writer.endObject();
         break;
      }
      default:
         ((TypeAdapterHolder)this.secondAdapter).adapter.write(writer, value);
      }

   }
}
