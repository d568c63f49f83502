package com.torrodex.coach.sportstrackingdata.scalars;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a scalar value into a text/plain request body for Retrofit.
 */
final class ScalarRequestConverter<T> implements Converter<T, RequestBody> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    static final ScalarRequestConverter<Object> INSTANCE = new ScalarRequestConverter<>();

    /**
     * Parsed once and shared, so every body is labelled as UTF-8 text.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    /**
     * A null value becomes the text "null" through String.valueOf.
     */
    @Override
    public final RequestBody convert(T value) throws IOException {
        // Strings, primitives and their boxed types are all sent as their plain text form.
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
