/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type it looks up the
 * Gson type adapter and wraps it, together with the shared Gson instance, in a request-body or
 * response-body converter. Annotations and the Retrofit instance are not consulted, so every type
 * gets a JSON converter.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * JSON request and response converter factory.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type,
                                              Annotation[] annotations,
                                              Annotation[] methodAnnotations,
                                              Retrofit retrofit) {
        // The adapter is resolved once, when Retrofit asks for a converter, so every conversion
        // through that converter reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                              final Annotation[] annotations,
                                              final Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
