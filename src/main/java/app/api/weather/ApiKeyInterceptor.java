package app.api.weather;

import g.A;
import g.B;
import g.J;
import g.N;
import g.a.c.g_2;

// Adds the API key as a "key" query parameter to every outgoing request.
public final class ApiKeyInterceptor implements B {

    public final String apiKey;

    public ApiKeyInterceptor(String apiKey) {
        super();
        this.apiKey = apiKey;
    }

    @Override
    public final N a(B.a_2 chain) {
        J request = ((g_2) chain).f;
        A.a_2 urlBuilder = request.a.f();
        // The key goes on the URL only. Method, headers and body are copied into the rebuilt
        // request.
        urlBuilder.b("key", apiKey);
        A url = urlBuilder.a();
        J.a_2 requestBuilder = new J.a_2(request);
        requestBuilder.a(url);
        J newRequest = requestBuilder.a();
        g_2 realChain = (g_2) chain;
        // Proceeds with the new request and passes the chain's other state through unchanged.
        return realChain.a(newRequest, realChain.b, realChain.c_4, realChain.d);
    }
}
