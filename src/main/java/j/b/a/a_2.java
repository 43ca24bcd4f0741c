package j.b.a;

import c.b.e.o;

import g.M;
import g.P;

import j.G;
import j.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * JSON request and response converter factory.
 */
public final class a_2 extends j_2.a_2 {
    public final o a;

    public a_2(final o gson) {
        a = gson;
    }

    /**
     * Builds the request body converter; the adapter is looked up once here and reused for every
     * value of this type.
     */
    @Override
    public j_2<?, M> a(final Type type,
                                              Annotation[] annotations,
                                              Annotation[] methodAnnotations,
                                              G retrofit) {
        c.b.e.G adapter = a.a(new c.b.e.c.a_2(type));
        return new b_2<>(a, adapter);
    }

    /**
     * Builds the response body converter for the declared type; annotations and retrofit are not
     * consulted.
     */
    @Override
    public j_2<P, ?> a(final Type type,
                                              final Annotation[] annotations,
                                              final G retrofit) {
        c.b.e.G adapter = a.a(new c.b.e.c.a_2(type));
        return new c_2<>(a, adapter);
    }
}
