package com.torrodex.coach.sportstrackingdata.converter2;

import com.torrodex.coach.sportstrackingdata.d40.JsonAdapter;
import com.torrodex.coach.sportstrackingdata.d40.JsonUtf8Writer;
import com.torrodex.coach.sportstrackingdata.n90.Buffer;
import com.torrodex.coach.sportstrackingdata.ue0.Converter;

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
        JsonUtf8Writer w = new JsonUtf8Writer(buffer);

        adapter.toJson(w, t);
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.s0());
    }
}
