/*
 * Retrofit response converter that reads the whole body as text and parses it as an Integer.
 */
package com.torrodex.coach.sportstrackingdata.scalars;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class IntegerConverter implements Converter<ResponseBody, Integer> {
    public static final IntegerConverter INSTANCE = new IntegerConverter();

    @Override
    public final Integer convert(ResponseBody value) throws IOException {
        // Non-numeric or out-of-range text, such as 2147483648, throws NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
