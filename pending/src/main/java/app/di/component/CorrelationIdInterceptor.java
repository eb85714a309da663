package app.di.component;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Stateless singleton that adds an X-Correlation-Id header to every request passing through it.
 */
public final class CorrelationIdInterceptor implements r.b0 {
    public static final CorrelationIdInterceptor INSTANCE = new CorrelationIdInterceptor();

    // Rebuilds the request with a fresh X-Correlation-Id header.
    @Override
    public final r.l0 intercept(r.b0.a chain) throws IOException {
        o.t.c.m_2.g(chain, "chain");
        r.g0 request = chain.d();
        Objects.requireNonNull(request);
        o.t.c.m_2.g(request, "request");
        new LinkedHashMap<>();
        r.a0 url = request.b;
        String method = request.c;
        r.k0 body = request.e;
        Map map;
        // A request with no tags gets a new empty map instead of a copy.
        if (request.f.isEmpty()) {
            map = new LinkedHashMap<>();
        } else {
            map = o.o.n_2.v0(request.f);
        }
        r.z.a headersBuilder = request.d.m();
        // Each call to intercept makes a new random UUID, so no two requests through this
        // interceptor share an id.
        String uuid = UUID.randomUUID().toString();
        o.t.c.m_2.f(uuid, "randomUUID().toString()");
        o.t.c.m_2.g("X-Correlation-Id", "name");
        o.t.c.m_2.g(uuid, "value");
        headersBuilder.a("X-Correlation-Id", uuid);
        // A request without a url cannot be rebuilt, so this fails with IllegalStateException
        // instead.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        r.z headers = headersBuilder.c();
        byte[] emptyBytes = r.q0.c_2.a_4;
        o.t.c.m_2.g(map, "$this$toImmutableMap");
        Map tags;
        if (map.isEmpty()) {
            o.o.n_2.t();
            tags = o.o.v_2.a;
        } else {
            tags = i.c.b.a.a.L1(map, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // The method and body are passed on unchanged; only the headers and tags are rebuilt.
        return chain.a(new r.g0(url, method, headers, body, tags));
    }
}
