package app.data.repository

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.data.network.api.ParkingApi

/**
 * Parking reservation data: the venue API, the reservation API and the user API it combines.
 */
class ReservationRepository(val api: MallApi, val reservationApi: ParkingApi, val mallApi: MallUserApi)
