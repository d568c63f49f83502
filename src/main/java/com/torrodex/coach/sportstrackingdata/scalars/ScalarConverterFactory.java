/*
 * Retrofit converter factory that claims String and the eight primitive types, boxed or not, and
 * returns null for everything else so Retrofit asks the next factory. All claimed request types
 * share ScalarRequestConverter, while each response type gets its own singleton converter. Both
 * methods choose by identity comparison against the Class objects.
 */
package com.torrodex.coach.sportstrackingdata.scalars;

import com.torrodex.coach.sportstrackingdata.common.BooleanConverter;
import com.torrodex.coach.sportstrackingdata.converter.ShortConverter;
import com.torrodex.coach.sportstrackingdata.converter.StringConverter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import com.torrodex.coach.sportstrackingdata.shared.DoubleConverter;
import com.torrodex.coach.sportstrackingdata.support.ByteConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converts strings, primitives and their boxed types to request bodies and from response bodies.
 */
public final class ScalarConverterFactory extends Converter.Factory {

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations2, Retrofit retrofit) {
        // Identity comparison means a parameterized or other non-Class Type never matches and is
        // declined.
        if (type != String.class
                && type != Boolean.TYPE
                && type != Boolean.class
                && type != Byte.TYPE
                && type != Byte.class
                && type != Character.TYPE
                && type != Character.class
                && type != Double.TYPE
                && type != Double.class
                && type != Float.TYPE
                && type != Float.class
                && type != Integer.TYPE
                && type != Integer.class
                && type != Long.TYPE
                && type != Long.class
                && type != Short.TYPE
                && type != Short.class) {
            return null;
        }
        // One shared instance serves all seventeen accepted types.
        return ScalarRequestConverter.INSTANCE;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each check covers both the boxed and primitive form and returns that type's singleton.
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanConverter.INSTANCE;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ByteConverter.INSTANCE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return CharacterConverter.INSTANCE;
        }
        if (type == Double.class || type == Double.TYPE) {
            return DoubleConverter.INSTANCE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return FloatConverter.INSTANCE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return IntegerConverter.INSTANCE;
        }
        if (type == Long.class || type == Long.TYPE) {
            return LongConverter.INSTANCE;
        }
        if (type == Short.class || type == Short.TYPE) {
            // ShortConverter exposes its singleton through a companion accessor rather than an
            // INSTANCE field.
            return ShortConverter.Companion.getInstance();
        }
        // Null tells Retrofit this factory does not handle the type, so lookup moves on to later
        // factories.
        return null;
    }
}
