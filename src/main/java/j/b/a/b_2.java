package j.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * JSON request body converter.
 *
 * @param <T> the target request body type being converted
 */
public final class b_2<T extends Object> implements Converter {

    /**
     * Every body is labelled UTF-8, which matches the charset the writer encodes with.
     */
    public static final MediaType a = MediaType.get("application/json; charset=UTF-8");
    public static final Charset b = Charset.forName("UTF-8");

    public final Gson c;
    public final TypeAdapter<T> d;

    public b_2(final Gson gson, final TypeAdapter<T> adapter) {
        c = gson;
        d = adapter;
    }

    @Override
    public Object convert(final Object value) {
        try {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), b);
            // The writer takes Gson's settings: the non-executable prefix, indenting and null
            // serialization.
            JsonWriter jsonWriter = c.newJsonWriter(writer);
            d.write(jsonWriter, (T) value);
            // Closing before reading the buffer pushes any characters still held by the writers
            // into it.
            jsonWriter.close();
            return RequestBody.create(b_2.a, buffer.readByteString());
        } catch (Throwable e) {
            // I/O and other checked exceptions pass through unchanged even though the method
            // declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception unchanged without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
