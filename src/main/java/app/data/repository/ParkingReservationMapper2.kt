/*
 * Mapping function from a parking reservation schema to a ParkingReservationModel, applied by
 * ApiHolder through Single.map; the shared instance avoids building a mapper per call.
 */
package app.data.repository

import com.landerel.maf.data.network.schemas.ParkingReservationSchema
import com.landerel.maf.data.usecases.ParkingReservationModel

class ParkingReservationMapper2 : Function1<ParkingReservationSchema, ParkingReservationModel> {
    override fun invoke(p1: ParkingReservationSchema): ParkingReservationModel {
        return ParkingReservationModel("")
    }

    companion object {
        val instance = ParkingReservationMapper2()
    }
}
