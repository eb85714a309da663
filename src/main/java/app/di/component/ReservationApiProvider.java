/*
 * Turns the injected Retrofit into a ParkingApi implementation, and each get() asks Retrofit for a
 * fresh proxy.
 */
package app.di.component;

import java.util.Objects;

import javax.inject.Provider;

import app.data.network.api.ParkingApi;
import retrofit2.Retrofit;

/**
 * Creates the parking reservation API from the given Retrofit.
 */
public final class ReservationApiProvider implements Provider {
    public final AssistedBinder module;
    public final Provider<Retrofit> retrofitProvider;

    public ReservationApiProvider(AssistedBinder module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Throws NullPointerException when no module was given, before any Retrofit is resolved.
        Objects.requireNonNull(module);
        return retrofitProvider.get().create(ParkingApi.class);
    }
}
