/*
 * Retrofit converter that turns a response body's full text into a Double.
 */
package com.torrodex.coach.sportstrackingdata.shared;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class DoubleConverter implements Converter<ResponseBody, Double> {
    public static final DoubleConverter INSTANCE = new DoubleConverter();

    @Override
    public final Double convert(ResponseBody value) throws IOException {
        // Text such as "3.5" gives 3.5, while non-numeric text throws NumberFormatException.
        return Double.valueOf(value.string());
    }
}
