/*
 * Groups three Retrofit APIs and scopes parking calls to AppState.activeMall, whose id is read
 * again on every call; reservation results pass through ParkingReservationMapper2.
 */
package app.data.repository

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.data.network.api.ParkingApi
import app.injection.AppState
import com.landerel.maf.data.network.requests.ParkingReservationRequest
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlotsResponse
import com.landerel.maf.data.usecases.ParkingReservationModel
import io.reactivex.Single

class ApiHolder(
        val api: MallApi,
        val reservationApi: ParkingApi,
        val mallApi: MallUserApi
) {
    /** The free time slots of the active mall around a requested stay. */
    fun getAvailableTimeSlots(startTime: String?, endTime: String?): Single<AvailableTimeSlotsResponse> =
        reservationApi.getSlotAvailability(AppState.activeMall.id,
            listOfNotNull(startTime?.let { "startTime" to it }, endTime?.let { "endTime" to it }).toMap())

    /** Reserves parking at the active mall. */
    fun evnoLix(request: ParkingReservationRequest): Single<ParkingReservationModel> =
        api.evnoLix(AppState.activeMall.id, request).map(ParkingReservationMapper2.instance)
}
