/*
 * Turns an HTTP response body into an object of the adapter's type. It streams the body's
 * characters through a reader built with the shared Gson settings, requires the whole body to be a
 * single JSON value, and closes the body whether or not reading succeeds.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

/**
 * JSON response body converter.
 *
 * @param <T> the target response body type being converted
 */
public final class JsonResponseBodyConverter<T extends Object> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(final Object response) throws IOException {
        ResponseBody value = (ResponseBody) response;
        // Lazily create and cache the body's character stream
        JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
        Object result;
        try {
            result = adapter.read(jsonReader);
            // Content after the first value fails the call instead of being dropped. For example,
            // a body of {"a":1}{"a":2} yields the first object, then an exception.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing in finally releases the body even when reading or the trailing check throws.
            value.close();
        }
        return result;
    }
}
