/*
 * Builds one Gson from a set of loose settings and keeps it in gson. The constructor maps each
 * setting onto a GsonBuilder call: the naming and long policies, the excluder, instance creators
 * as type adapters, and the ordered factories. It also maps flags for nulls, complex map keys,
 * special floats, HTML escaping, pretty printing and leniency. Any flag left false keeps
 * GsonBuilder's default.
 */
package androidx.core;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Gson's Gson as ConfigBuilder sets it up: the served Gson, built from these settings, does the
 * JSON work. allFactories already holds the hierarchy factories and the date adapters.
 */
public final class ConfiguredFactory {
    public final Gson gson;

    public ConfiguredFactory(Excluder excluder, FieldNamingStrategy fieldNamingPolicy, Map instanceCreators,
            boolean serializeNulls, boolean complexMapKeySerialization, boolean serializeSpecialFloatingPointValues,
            boolean htmlSafe, boolean prettyPrinting, boolean escapeHtmlChars, boolean lenient,
            LongSerializationPolicy longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
            List factories, List hierarchyFactories, List allFactories) {
        // The excluder is registered first, so after create() reverses the list it is tried after
        // the instance creators and allFactories.
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy).registerTypeAdapterFactory(excluder);
        // Each key must be a Type, and Gson rejects a value that is not an InstanceCreator,
        // JsonSerializer, JsonDeserializer or TypeAdapter.
        for (Object entry : instanceCreators.entrySet()) {
            builder.registerTypeAdapter((Type) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        // create() reverses what it was given, so the ordered list goes in back to front.
        for (int i = allFactories.size() - 1; i >= 0; i--) {
            // Example: allFactories [A, B] is registered as B, then A, so the built Gson tries A
            // before B.
            builder.registerTypeAdapterFactory((TypeAdapterFactory) allFactories.get(i));
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues();
        }
        // Escaping stays on when either flag is true, and only turns off when both are false.
        if (!htmlSafe && !escapeHtmlChars) {
            builder.disableHtmlEscaping();
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (lenient) {
            builder.setStrictness(Strictness.LENIENT);
        }
        this.gson = builder.create();
    }
}
