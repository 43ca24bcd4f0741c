package j.b.a;

import c.b.e.G;
import c.b.e.o;
import c.b.e.u;

import g.C;
import g.P;
import g.a.e_2;

import j.j_2;

import java.io.Reader;

/**
 * JSON response body converter.
 *
 * @param <T> the target response body type being converted
 */
public final class c_2<T extends Object> implements j_2 {
    public final o a;
    public final G<T> b;

    public c_2(final o gson, final G<T> adapter) {
        a = gson;
        b = adapter;
    }

    @Override
    public Object a(final Object response) {
        P value = (P) response;
        o gson = this.a;
        Reader reader = value.a;
        // The reader is cached on the body, so later reads share one stream; without a content
        // type the default charset e_2.i is used.
        if (reader == null) {
            // Lazily create and cache the body's character stream
            C contentType = value.j();
            reader = new P.a_2(value.k(), contentType != null ? contentType.a(e_2.i) : e_2.i);
            value.a = reader;
        }
        c.b.e.d.b_2 jsonReader = gson.a(reader);
        Object result;
        try {
            result = b.a(jsonReader);
            // Trailing content after the value fails the call.
            if (jsonReader.z() != c.b.e.d.c_2.END_DOCUMENT) {
                throw new u("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed even when parsing fails.
            value.close();
        }
        return result;
    }
}
