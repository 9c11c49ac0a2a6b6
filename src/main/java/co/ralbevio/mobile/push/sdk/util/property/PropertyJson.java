/*
 * Serialises objects to and from JSON through one shared Gson whose exclusion strategy keeps only
 * fields annotated with Property, so unannotated fields are neither written out nor filled when
 * reading.
 */
package co.ralbevio.mobile.push.sdk.util.property;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Writes and reads the {@link Property} fields of an object as JSON; other fields are left out.
 */
public class PropertyJson {

    public static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // A field without the annotation is skipped and left untouched by the JSON.
            return f.getAnnotation(Property.class) == null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No type is excluded as a whole; only the field test applies.
            return false;
        }
    }).create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
