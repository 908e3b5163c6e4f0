/*
 * Gson adapter factory whose kind picks which requested raw type it answers: kind 0 matches
 * Number, any other kind Calendar or GregorianCalendar. On a match create hands back the preset
 * adapter, otherwise null so Gson moves on to other factories.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarTypeFactory implements i52 {

    public final int kind;

    /**
     * Must be set before Gson calls create; kind 0 casts it to a31 and other kinds to pl0, so a
     * mismatched type fails at that cast.
     */
    public h52 adapter;

    public CalendarTypeFactory(int i) {
        this.kind = i;
    }

    @Override
    public final h52 create(Gson gson, r62 type) {
        switch (this.kind) {
            case 0:
                if (type.a == Number.class) {
                    return (a31) this.adapter;
                }
                return null;
            default:
                Class rawType = type.a;
                // Exact class comparison, so other Calendar subclasses are not matched.
                if (rawType == Calendar.class || rawType == GregorianCalendar.class) {
                    return (pl0) this.adapter;
                }
                return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((pl0) this.adapter) + "]";
            default:
                return super.toString();
        }
    }
}
