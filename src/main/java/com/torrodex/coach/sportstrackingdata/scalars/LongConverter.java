/*
 * Retrofit response converter that reads the whole body as text and parses it as a Long.
 */
package com.torrodex.coach.sportstrackingdata.scalars;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class LongConverter implements Converter<ResponseBody, Long> {
    public static final LongConverter INSTANCE = new LongConverter();

    @Override
    public final Long convert(ResponseBody value) throws IOException {
        // Non-numeric or out-of-range text, such as 9223372036854775808, throws
        // NumberFormatException.
        return Long.valueOf(value.string());
    }
}
