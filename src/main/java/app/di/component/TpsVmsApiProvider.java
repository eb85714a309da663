/*
 * Creates the TpsApi service from the injected Retrofit. It resolves the Retrofit first,
 * null-checks the module and the Retrofit, and returns a new proxy for the interface on each call.
 */
package app.di.component;

import app.data.network.api.TpsApi;
import java.util.Objects;

public final class TpsVmsApiProvider implements javax.inject.Provider {
    public final AssistedRegistry module;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public TpsVmsApiProvider(AssistedRegistry smartParkingBinding, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = smartParkingBinding;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        AssistedRegistry binding = this.module;
        retrofit2.Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(binding);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create throws unless TpsApi is an interface. The result is then checked for
        // null before the cast.
        Object api = retrofit.create(TpsApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(TpsVmsApi::class.java)");
        return (TpsApi) api;
    }
}
