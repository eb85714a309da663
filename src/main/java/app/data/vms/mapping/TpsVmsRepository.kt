/*
 * Exposes each TpsApi call as an RxJava stream subscribed on the IO scheduler. Calls that return
 * data pass the response through a mapper object from this package and are converted to
 * Observable. Calls that only change state are returned as Completable.
 */
package app.data.vms.mapping

import app.data.network.api.TpsApi
import com.landerel.maf.data.network.schemas.ShareDataSchema
import com.landerel.maf.data.usecases.tps.payment.CardInfo
import com.landerel.maf.data.usecases.tps.vms.Limits
import com.landerel.maf.data.usecases.tps.vms.ParkingTransactions
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * VMS Repository to wrap api calls with maping.
 */
class TpsVmsRepository(val tpsVmsApi: TpsApi) {

    /**
     * Only subscribeOn is applied, here and in the other methods, so callers choose the thread
     * they observe on.
     */
    fun changeCard(vehicleId: String, cardId: String, newCardId: String): Completable =
            tpsVmsApi.replaceVehicleCard(vehicleId, cardId, newCardId)
                    .subscribeOn(Schedulers.io())

    /**
     * Checks if the card is registered.
     */
    fun checkCardRegistered(cardId: String)
            : Observable<Boolean> = tpsVmsApi
            .isCardRegistered(cardId)
            .subscribeOn(Schedulers.io())
            .map(CardRegisteredMapper)
            .toObservable()

    fun deleteCard(cardId: String): Completable = tpsVmsApi
            .deleteCard(cardId)
            .subscribeOn(Schedulers.io())

    fun deleteVehicle(vehicleId: String): Completable = tpsVmsApi
            .deleteVehicle(vehicleId)
            .subscribeOn(Schedulers.io())

    /**
     * Looks the card up by vehicle id, and a response without attributes ends the stream with an
     * error raised in CardInfoMapper.
     */
    fun getCardInfo(vehicleId: String): Observable<CardInfo> = tpsVmsApi
            .getVehicleCard(vehicleId)
            .subscribeOn(Schedulers.io())
            .map(CardInfoMapper)
            .toObservable()

    /**
     * The page is passed to the api unchanged and no paging state is kept, so callers track which
     * page comes next.
     */
    fun getParkingTransactions(page: Int): Observable<ParkingTransactions> = tpsVmsApi
            .getParkingTransactions(page)
            .subscribeOn(Schedulers.io())
            .map(ParkingTransactionsMapper)
            .toObservable()

    fun getLimits(): Observable<Limits> = tpsVmsApi
            .getLimits()
            .subscribeOn(Schedulers.io())
            .map(LimitsMapper)
            .toObservable()

    /**
     * An empty vehicle array yields an empty list, but a missing array makes VehicleListMapper
     * throw, which ends the stream with an error.
     */
    fun getVehicleList(): Observable<ArrayList<Vehicle>> = tpsVmsApi
            .getVehicles()
            .subscribeOn(Schedulers.io())
            .map(VehicleListMapper)
            .toObservable()

    fun registerVehicle(vehicleId: String, cardId: String)
            : Completable = tpsVmsApi
            .registerVehicleCard(vehicleId, cardId)
            .subscribeOn(Schedulers.io())

    fun skipCard(vehicleId: String)
            : Completable = tpsVmsApi
            .skipVehicleCard(vehicleId)
            .subscribeOn(Schedulers.io())

    /**
     * Builds the request body with apply, so both fields are set before the schema is handed to
     * syncShareData.
     */
    fun syncShareData(registeredFrom: String, memberId: String)
            : Completable = tpsVmsApi
            .syncShareData(ShareDataSchema().apply {
                this.registeredFrom = registeredFrom
                this.memberId = memberId
            })
            .subscribeOn(Schedulers.io())
}
