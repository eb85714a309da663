package app.di.component;

import java.util.Objects;

public final class SnakeCaseGsonProvider implements m.a.a {
    public final AppModule module;

    public SnakeCaseGsonProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        i.n.d.l_2 gsonBuilder = new i.n.d.l_2();
        // JSON names are written in lower case with underscores, so a field parkingId maps to
        // parking_id.
        gsonBuilder.c = i.n.d.d_2.LOWER_CASE_WITH_UNDERSCORES;
        i.n.d.k_2 snakeCaseGson = gsonBuilder.a();
        o.t.c.m_2.f(snakeCaseGson, "GsonBuilder()\n          \u2026ITH_UNDERSCORES).create()");
        return snakeCaseGson;
    }
}
