/*
 * Retrofit converter factory backed by Moshi. For each request or response type it asks Moshi for
 * an adapter, passing only the annotations that are JSON qualifiers, and wraps that adapter in a
 * request-body or response-body converter. Both converter methods share the same three flags and
 * the same Moshi instance, and the order in which adapters are wrapped is identical for requests
 * and responses.
 */
package com.torrodex.coach.sportstrackingdata.converter2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory extends Converter.Factory {

    /**
     * Switches that both converter methods read to decide whether to wrap the adapter; the only
     * constructor sets each one to false.
     */
    public final boolean nullSafe;
    public final boolean lenient;
    public final boolean eager;

    /**
     * Supplies the adapter for every type this factory converts.
     */
    public final Moshi converter;

    public JsonConverterFactory(Moshi converter) {
        this.converter = converter;
        this.nullSafe = false;
        this.lenient = false;
        this.eager = false;
    }

    /**
     * Keeps only annotations whose own annotation type is marked with JsonQualifier, in the order
     * given. The set is allocated on the first match, so an empty array, or one with no
     * qualifiers, returns the shared empty set. Example: one plain annotation plus one qualifier
     * gives a set holding just the qualifier.
     */
    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation>emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit client
    ) {
        Set<? extends Annotation> filtered = filterQualifiers(parameterAnnotations);
        // Qualifiers on the body parameter select the adapter; method annotations are not
        // consulted for request bodies.
        JsonAdapter<?> adapter = converter.adapter(type, filtered, /* fieldName= */ null);

        // Since every flag is false after construction, none of these wrappers is applied to
        // adapters made by this factory.
        if (nullSafe) adapter = adapter.lenient();
        if (lenient) adapter = adapter.failOnUnknown();
        if (eager) adapter = adapter.serializeNulls();
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit client
    ) {
        Set<? extends Annotation> filtered = filterQualifiers(annotations);
        // For responses Retrofit passes the method's annotations, so qualifiers placed on the
        // method select the adapter.
        JsonAdapter<?> adapter = converter.adapter(type, filtered, /* fieldName= */ null);

        if (nullSafe) adapter = adapter.lenient();
        if (lenient) adapter = adapter.failOnUnknown();
        if (eager) adapter = adapter.serializeNulls();
        return new JsonResponseBodyConverter<>(adapter);
    }
}
