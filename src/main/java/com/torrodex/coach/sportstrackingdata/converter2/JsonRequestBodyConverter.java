/*
 * Serializes a value to JSON with a Moshi adapter into an in-memory buffer, then wraps the
 * resulting bytes as an application/json UTF-8 request body for Retrofit.
 */
package com.torrodex.coach.sportstrackingdata.converter2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import okio.Buffer;
import retrofit2.Converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter w = JsonWriter.of(buffer);

        adapter.toJson(w, t);
        // readByteString drains the buffer into an immutable byte string, so the body holds the
        // complete JSON before Retrofit sends it.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
