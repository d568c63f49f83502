/*
 * Retrofit converter that turns a response body's text into a Byte.
 */
package com.torrodex.coach.sportstrackingdata.support;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class ByteConverter implements Converter<ResponseBody, Byte> {
    public static final ByteConverter INSTANCE = new ByteConverter();

    @Override
    public final Byte convert(ResponseBody value) throws IOException {
        // The range is -128 to 127, so "200" or non-numeric text throws NumberFormatException.
        return Byte.valueOf(value.string());
    }
}
