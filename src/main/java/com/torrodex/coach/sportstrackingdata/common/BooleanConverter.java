/*
 * Retrofit converter that reads a whole response body as a Boolean.
 */
package com.torrodex.coach.sportstrackingdata.common;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class BooleanConverter implements Converter<ResponseBody, Boolean> {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public final Boolean convert(ResponseBody value) throws IOException {
        // Only the text true, in any letter case, gives true; " true" or an empty body gives
        // false.
        return Boolean.valueOf(value.string());
    }
}
