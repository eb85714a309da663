package app.di.component;

import java.util.Objects;

/**
 * Provides a default Gson, where JSON names match the Java field names exactly; a new instance is
 * made on each get.
 */
public final class GsonProvider implements m.a.a {
    public final AppModule module;

    public GsonProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        i.n.d.k_2 gson = new i.n.d.l_2().a();
        o.t.c.m_2.f(gson, "GsonBuilder().create()");
        return gson;
    }
}
