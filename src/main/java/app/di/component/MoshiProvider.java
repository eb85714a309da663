/*
 * Configures a Moshi by registering DateFormatAdapter, a ZenmeTorState adapter with an
 * unknown-value fallback and a reflective factory, then building the instance. Moshi tries
 * adapters in the order they were added, so the two type-specific ones take precedence over the
 * reflective factory.
 */
package app.di.component;

import com.landerel.maf.data.moshi.dateformat.DateFormatAdapter;
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorState;
import java.util.Objects;

public final class MoshiProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public MoshiProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
        // Registered first, so its conversions win over anything added later for the types it
        // handles.
        builder.add(new DateFormatAdapter());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n              \u2026.add(DateFormatAdapter())");
        com.squareup.moshi.adapters.EnumJsonAdapter<ZenmeTorState> enumAdapter = com.squareup.moshi.adapters.EnumJsonAdapter.create(ZenmeTorState.class);
        ZenmeTorState state = ZenmeTorState.UNKNOWN;
        // Unrecognised values fall back to UNKNOWN.
        com.squareup.moshi.adapters.EnumJsonAdapter<ZenmeTorState> fallbackAdapter = enumAdapter.withUnknownFallback(state);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fallbackAdapter, "create(ZenmeTorSt\u2026OWN\n                    )");
        // The fallback applies only to ZenmeTorState, and other enums keep Moshi's default
        // handling.
        builder.add(ZenmeTorState.class, fallbackAdapter);
        // Moshi 1.15 refuses Kotlin classes without an adapter; this keeps the field-by-field reading.
        builder.add(ReflectiveKotlinAdapterFactory.INSTANCE);
        // Each get() builds a separate Moshi with its own adapter cache, so adapters resolved by
        // one instance are not reused by another.
        com.squareup.moshi.Moshi Moshi = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Moshi, "Builder()\n              \u2026\n                .build()");
        return Moshi;
    }
}
