package com.torrodex.coach.sportstrackingdata.converter2;

import com.torrodex.coach.sportstrackingdata.d40.JsonAdapter;
import com.torrodex.coach.sportstrackingdata.d40.JsonDataException;
import com.torrodex.coach.sportstrackingdata.d40.JsonReader;
import com.torrodex.coach.sportstrackingdata.d40.JsonUtf8Reader;
import com.torrodex.coach.sportstrackingdata.n90.BufferedSource;
import com.torrodex.coach.sportstrackingdata.n90.ByteString;
import com.torrodex.coach.sportstrackingdata.ue0.Converter;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    // Skipped when the body starts with it
    public static final ByteString SKIPPED_PREFIX =
            ByteString.a.b("");

    public final JsonAdapter<T> adapter;

    public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            if (source.rangeEquals(0L, SKIPPED_PREFIX)) {
                source.skip(SKIPPED_PREFIX.a_7.length);
            }

            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            T result = adapter.fromJson(reader);
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }

            return result;
        } finally {
            value.close();
        }
    }
}
