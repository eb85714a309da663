/*
 * Creates a Gson with no custom settings, so JSON keys must match Java field names exactly.
 * Compare SnakeCaseGsonProvider, which maps camelCase fields to snake_case keys.
 */
package app.di.component;

import java.util.Objects;

public final class GsonProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public GsonProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
        return gson;
    }
}
