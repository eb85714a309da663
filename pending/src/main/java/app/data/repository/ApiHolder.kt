package app.data.repository

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi
import app.data.network.api.ParkingApi

/**
 * Groups the three Retrofit interfaces so they can be passed as one dependency.
 */
class ApiHolder(
        val api: MallApi,
        val reservationApi: ParkingApi,
        val mallApi: MallUserApi
)
