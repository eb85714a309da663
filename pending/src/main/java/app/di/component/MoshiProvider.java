package app.di.component;

import app.ui.util.AppExtensionsKt;
import com.landerel.maf.data.moshi.dateformat.DateFormatAdapter;
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorState;
import java.util.Objects;

/**
 * Only consumers given this Moshi get these adapters; the PMS and VMS Retrofit builders create
 * their own.
 */
public final class MoshiProvider implements m.a.a {
    public final AppModule module;

    public MoshiProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        i.w.a.d0.a builder = new i.w.a.d0.a();
        // DateFormatAdapter is added first, so date fields in any type decoded by this Moshi use
        // it.
        builder.b(new DateFormatAdapter());
        o.t.c.m_2.f(builder, "Builder()\n              \u2026.add(DateFormatAdapter())");
        o.y.c_2 stateClass = o.t.c.c0.a(ZenmeTorState.class);
        i.w.a.g0.a enumAdapter = new i.w.a.g0.a<>(ZenmeTorState.class, null, false);
        // Changing this constant changes what the app gets for every server state it does not
        // know, including states added later.
        ZenmeTorState state = ZenmeTorState.UNKNOWN;
        // Unrecognised values fall back to UNKNOWN.
        i.w.a.g0.a fallbackAdapter = new i.w.a.g0.a<>(enumAdapter.a_4, state, true);
        o.t.c.m_2.f(fallbackAdapter, "create(ZenmeTorSt\u2026OWN\n                    )");
        // The fallback applies only to ZenmeTorState, and other enums keep Moshi's default
        // handling.
        AppExtensionsKt.addAdapter(builder, stateClass, fallbackAdapter);
        i.w.a.d0 Moshi = new i.w.a.d0(builder);
        o.t.c.m_2.f(Moshi, "Builder()\n              \u2026\n                .build()");
        return Moshi;
    }
}
