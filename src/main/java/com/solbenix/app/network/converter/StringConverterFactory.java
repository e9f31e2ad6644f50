/*
 * Retrofit converter factory that reads response bodies declared as String into text and leaves
 * every other type to later factories.
 */
package com.solbenix.app.network.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static Converter.Factory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the bare String type matches; Response<String> is a parameterized type and falls
        // through.
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        }
        // The base class returns null, so Retrofit asks the next registered factory.
        return super.responseBodyConverter(type, annotations, retrofit);
    }

    static class StringResponseConverter implements Converter<ResponseBody, String> {
        /**
         * The converter is stateless, so one shared instance serves every call.
         */
        private static final StringResponseConverter INSTANCE = new StringResponseConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            return value.string();
        }
    }
}
