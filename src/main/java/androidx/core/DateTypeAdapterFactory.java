/*
 * Converts one Date subtype to and from a JSON string through a single DateFormat in Locale.US,
 * built either from a pattern or from date and time styles. JSON null maps to Java null in both
 * directions.
 */
package androidx.core;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Gson's DefaultDateTypeAdapter: writes and reads a Date, Timestamp or sql Date as formatted text. */
public final class DateTypeAdapterFactory<T extends Date> extends TypeAdapter<T> {
    private final Class<T> type;
    private final DateFormat format;

    public DateTypeAdapterFactory(Class<T> type, String datePattern) {
        this(type, new SimpleDateFormat(datePattern, Locale.US));
    }

    public DateTypeAdapterFactory(Class<T> type, int dateStyle, int timeStyle) {
        this(type, DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
    }

    private DateTypeAdapterFactory(Class<T> type, DateFormat format) {
        this.type = type;
        this.format = format;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A DateFormat keeps mutable state, so calls on the shared instance are serialized by
        // locking on it.
        synchronized (format) {
            out.value(format.format(value));
        }
    }

    @Override
    public T read(com.google.gson.stream.JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        Date date;
        synchronized (format) {
            try {
                date = format.parse(text);
            } catch (ParseException e) {
                // The failure message carries the offending text, for example: Failed parsing
                // 'abc' as Date.
                throw new JsonSyntaxException("Failed parsing '" + text + "' as Date", e);
            }
        }
        // The parsed value is a java.util.Date. For Timestamp and sql Date, a new object is built
        // from its millisecond time; any other type gets the date as is, and cast throws
        // ClassCastException if it does not fit.
        if (type == Timestamp.class) {
            return type.cast(new Timestamp(date.getTime()));
        }
        return type.cast(type == java.sql.Date.class ? new java.sql.Date(date.getTime()) : date);
    }
}
