/*
 * Builds a Gson that maps Java field names to lower-case, underscore-separated JSON keys. For
 * example, a field parkingLotId reads and writes the key parking_lot_id, while fields carrying
 * @SerializedName keep their explicit names.
 */
package app.di.component;

import java.util.Objects;

public final class SnakeCaseGsonProvider implements javax.inject.Provider {
    public final AssistedBinder module;

    public SnakeCaseGsonProvider(AssistedBinder appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        com.google.gson.Gson snakeCaseGson = gsonBuilder.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snakeCaseGson, "GsonBuilder()\n          \u2026ITH_UNDERSCORES).create()");
        return snakeCaseGson;
    }
}
