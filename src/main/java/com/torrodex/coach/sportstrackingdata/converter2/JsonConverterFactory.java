package com.torrodex.coach.sportstrackingdata.converter2;

import com.torrodex.coach.sportstrackingdata.d40.JsonAdapter;
import com.torrodex.coach.sportstrackingdata.d40.JsonQualifier;
import com.torrodex.coach.sportstrackingdata.d40.Moshi;
import com.torrodex.coach.sportstrackingdata.d40.l;
import com.torrodex.coach.sportstrackingdata.d40.m;
import com.torrodex.coach.sportstrackingdata.d40.n;
import com.torrodex.coach.sportstrackingdata.ue0.Converter;
import com.torrodex.coach.sportstrackingdata.ue0.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory extends Converter.Factory {

    public final boolean nullSafe;
    public final boolean lenient;
    public final boolean eager;

    public final Moshi converter;

    public JsonConverterFactory(Moshi converter) {
        this.converter = converter;
        this.nullSafe = false;
        this.lenient = false;
        this.eager = false;
    }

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
        JsonAdapter<?> adapter = converter.adapter(type, filtered, /* fieldName= */ null);

        if (nullSafe) adapter = new m(adapter);
        if (lenient) adapter = new n(adapter);
        if (eager) adapter = new l(adapter);
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit client
    ) {
        Set<? extends Annotation> filtered = filterQualifiers(annotations);
        JsonAdapter<?> adapter = converter.adapter(type, filtered, /* fieldName= */ null);

        if (nullSafe) adapter = new m(adapter);
        if (lenient) adapter = new n(adapter);
        if (eager) adapter = new l(adapter);
        return new JsonResponseBodyConverter<>(adapter);
    }
}
