/*
 * Rewrites each request that passes through the OkHttp chain so its URL carries the configured
 * key.
 */
package app.api.weather;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the API key as a "key" query parameter to every outgoing request.
public final class ApiKeyInterceptor implements Interceptor {

    public final String apiKey;

    public ApiKeyInterceptor(String apiKey) {
        super();
        this.apiKey = apiKey;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends the value and percent-encodes it; a key already on the URL is
        // kept, which gives two key parameters.
        urlBuilder.addQueryParameter("key", apiKey);
        // Requests are immutable, so the rebuilt copy with the new URL is what goes on down the
        // chain.
        Request newRequest = request.newBuilder().url(urlBuilder.build()).build();
        return chain.proceed(newRequest);
    }
}
