/*
 * Retrofit response converter that reads the whole body as text and parses it as a Float.
 */
package com.torrodex.coach.sportstrackingdata.scalars;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class FloatConverter implements Converter<ResponseBody, Float> {
    public static final FloatConverter INSTANCE = new FloatConverter();

    @Override
    public final Float convert(ResponseBody value) throws IOException {
        // Text that does not parse throws NumberFormatException rather than IOException.
        return Float.valueOf(value.string());
    }
}
