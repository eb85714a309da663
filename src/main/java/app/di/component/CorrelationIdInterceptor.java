package app.di.component;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stateless singleton that adds an X-Correlation-Id header to every request passing through it.
 */
public final class CorrelationIdInterceptor implements Interceptor {
    public static final CorrelationIdInterceptor INSTANCE = new CorrelationIdInterceptor();

    // Rebuilds the request with a fresh X-Correlation-Id header.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Objects.requireNonNull(request);
        // Each call to intercept makes a new random UUID, so no two requests through this
        // interceptor share an id. The method, body and tags are passed on unchanged.
        String uuid = UUID.randomUUID().toString();
        return chain.proceed(request.newBuilder().addHeader("X-Correlation-Id", uuid).build());
    }
}
