/*
 * Creates a new ReservationRepository on each get call from three services, MallApi, ParkingApi
 * and MallUserApi. They are resolved from their providers in that order and passed to the
 * constructor in the same order. The module is null-checked only after all three are resolved, so
 * a failure in any provider is raised before a null module would be detected.
 */
package app.di.modules;

import app.data.network.api.MallApi;
import app.data.network.api.MallUserApi;
import app.data.network.api.ParkingApi;
import app.data.repository.ReservationRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class ReservationRepositoryFactory implements Provider {
    public final ActivityNavigator module;
    public final Provider<MallApi> apiProvider;
    public final Provider<ParkingApi> reservationApiProvider;
    public final Provider<MallUserApi> mallApiProvider;
    public ReservationRepositoryFactory(ActivityNavigator activityNavigator, Provider<MallApi> apiProvider, Provider<ParkingApi> reservationApiProvider, Provider<MallUserApi> mallApiProvider) {
        this.module = activityNavigator;
        this.apiProvider = apiProvider;
        this.reservationApiProvider = reservationApiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public Object get() {
        MallApi api = this.apiProvider.get();
        ParkingApi reservationApi = this.reservationApiProvider.get();
        MallUserApi mallApi = this.mallApiProvider.get();
        Objects.requireNonNull(this.module);
        return new ReservationRepository(api, reservationApi, mallApi);
    }
}
