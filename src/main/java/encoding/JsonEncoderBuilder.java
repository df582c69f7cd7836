/*
 * Builds a JSON encoder from a registry of per-type encoders held in two maps, one for object
 * encoders and one for value encoders. Registering a type in either map removes it from the other,
 * so each type sits in at most one of them. The constructor preloads value encoders for String,
 * Boolean and Date, and the fallback raises EncodingException naming any unregistered type. The
 * built encoder reads the maps, fallback and null setting from the builder on each encode call, so
 * later builder changes still reach later calls.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;

import fj.a_2;
import fj.c_2;
import fj.e_2;
import fj.f_2;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderBuilder implements gj.b_2 {
    // Fallback used when no encoder is registered for a value's type.
    private static final c_2 throwingEncoder = (obj, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    };
    private static final e_2 stringEncoder = (obj, context) -> ((f_2) context).e((String) obj);
    private static final e_2 booleanEncoder = (obj, context) -> ((f_2) context).g((Boolean) obj);
    private static final DateEncoder dateEncoder = new DateEncoder();

    private c_2 fallbackEncoder;
    /**
     * Defaults to false; setIgnoreNullValues changes it for every later encode call.
     */
    private boolean ignoreNullValues;
    private final Map objectEncoders;
    private final Map valueEncoders;

    public JsonEncoderBuilder() {
        objectEncoders = new HashMap();
        valueEncoders = new HashMap();
        fallbackEncoder = JsonEncoderBuilder.throwingEncoder;
        ignoreNullValues = false;
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(java.util.Date.class, dateEncoder);
    }

    public a_2 build() {
        return new a_2() {
            @Override
            public void a(Object value, java.io.Writer writer) throws java.io.IOException {
                JsonDataWriter encoder = new JsonDataWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                encoder.writeValue(value, false);
                encoder.flush();
            }

            @Override
            public String b(Object value) {
                java.io.StringWriter writer = new java.io.StringWriter();
                // The IOException is dropped, so a failed write returns whatever text reached the
                // StringWriter, possibly an empty string.
                try {
                    a(value, writer);
                } catch (java.io.IOException ignored) {}
                return writer.toString();
            }
        };
    }

    public JsonEncoderBuilder configure(gj.a_2 configurator) {
        configurator.configure(this);
        return this;
    }

    public JsonEncoderBuilder setIgnoreNullValues(boolean enabled) {
        ignoreNullValues = enabled;
        return this;
    }

    @Override
    public JsonEncoderBuilder a(Class type, c_2 encoder) {
        objectEncoders.put(type, encoder);
        // Removing the type from valueEncoders keeps it in one map only; for example,
        // a(String.class, enc) displaces the built-in string value encoder.
        valueEncoders.remove(type);
        return this;
    }

    public JsonEncoderBuilder registerValueEncoder(Class type, e_2 encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }

    private static final class DateEncoder implements e_2 {
        private static final java.text.DateFormat formatter;

        static {
            // Formats in UTC with milliseconds and a literal Z, so the epoch instant becomes
            // 1970-01-01T00:00:00.000Z.
            formatter = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
            formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        }

        public void writeDate(java.util.Date date, f_2 context) throws java.io.IOException {
            context.e(formatter.format(date));
        }

        @Override
        public void encode(Object obj, Object context) throws java.io.IOException {
            writeDate((java.util.Date) obj, (f_2) context);
        }
    }
}
