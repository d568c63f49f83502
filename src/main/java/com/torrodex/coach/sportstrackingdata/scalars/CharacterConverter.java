/*
 * Retrofit response converter that reads the whole body as text and returns its single character,
 * throwing IOException for any other length.
 */
package com.torrodex.coach.sportstrackingdata.scalars;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class CharacterConverter implements Converter<ResponseBody, Character> {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public final Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // An empty body fails as well, with length 0 in the message.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
        } else {
            return Character.valueOf(body.charAt(0));
        }
    }
}
