package j.b.a;

import c.b.e.G;
import c.b.e.d.d_2;
import c.b.e.o;

import g.C;
import g.K;

import h.e_2;
import h.g_2;

import j.j_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * JSON request body converter.
 *
 * @param <T> the target request body type being converted
 */
public final class b_2<T extends Object> implements j_2 {

    /**
     * Every body is labelled UTF-8, which matches the charset the writer encodes with.
     */
    public static final C a = C.a("application/json; charset=UTF-8");
    public static final Charset b = Charset.forName("UTF-8");

    public final o c;
    public final G<T> d;

    public b_2(final o gson, final G<T> adapter) {
        c = gson;
        d = adapter;
    }

    @Override
    public Object a(final Object value) {
        try {
            g_2 buffer = new g_2();
            Writer writer = new OutputStreamWriter(new e_2(buffer), b);
            o gson = c;
            // When flag g is set, the ")]}'\n" prefix goes ahead of the JSON text.
            if (gson.g) {
                writer.write(")]}'\n");
            }
            d_2 jsonWriter = new d_2(writer);
            if (gson.h) {
                jsonWriter.f = "  ";
                jsonWriter.g = ": ";
            }
            jsonWriter.k = gson.f;
            d.a(jsonWriter, (T) value);
            // Closing before reading the buffer pushes any characters still held by the writers
            // into it.
            jsonWriter.close();
            C mediaType = b_2.a;
            h.j_2 content = buffer.n();
            return new K(mediaType, content);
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
