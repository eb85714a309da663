/*
 * Converts a parking summary network schema into a display model. Missing counts become zero, and
 * each zone becomes an availability item for the parking adapter. The info-page and valet-page
 * deeplinks get the page name added as a title query parameter. A missing deeplink leaves the link
 * null.
 */
package com.landerel.maf.data.usecases.parking

import android.net.Uri

import androidx.annotation.Keep

import com.landerel.maf.data.network.schemas.ParkingInfoPageSchema
import com.landerel.maf.data.network.schemas.ParkingSummarySchema
import com.landerel.maf.data.network.schemas.ParkingZoneSchema
import com.landerel.maf.data.network.schemas.ValetParkingInfoPageSchema

import app.parking.ParkingAvailabilityAdapter.ParkingAvailabilityItem
import app.ui.util.toArrayList

import java.util.Date

@Keep
data class ParkingSummary(
    var totalParking: Int,
    var available: Int,
    var occupied: Int,
    var parkingAvailability: ArrayList<ParkingAvailabilityItem>,
    var lastFetchDate: Date = Date(),
    var parkingInfoLink: String? = null,
    var parkingInfoPageName: String?,
    var valetParkingInfoLink: String? = null,
    var valetParkingInfoPageName: String?,
    var availablePercentage: String?,
    var occupiedPercentage: String?
) {
    /**
     * lastFetchDate keeps its default, so it records when this object was built.
     */
    constructor(schema: ParkingSummarySchema) : this(
        totalParking = schema.total ?: 0,
        available = schema.available ?: 0,
        occupied = schema.occupied ?: 0,
        parkingAvailability = schema.getZones().parkingAvailabilityOf(),
        parkingInfoLink = schema.infoPage.infoPageLink(),
        parkingInfoPageName = schema.infoPage?.name,
        valetParkingInfoLink = schema.valetInfo.valetInfoPageLink(),
        valetParkingInfoPageName = schema.valetInfo?.name,
        availablePercentage = schema.availablePercent,
        occupiedPercentage = schema.occupiedPercent
    )
}

// Private Extention Methods for Parking Summary Creation
private fun ParkingInfoPageSchema?.infoPageLink(): String? {
    val deeplink = this?.deeplink
    val title = this?.name ?: ""

    // The title is added even when the name is missing, as an empty value. Query parameters
    // already on the deeplink are kept.
    return deeplink?.let {
        Uri.parse(it).buildUpon().appendQueryParameter("title", title).build()
            .toString()
    }
}

/**
 * Builds the link the same way as infoPageLink, but for the valet page schema.
 */
private fun ValetParkingInfoPageSchema?.valetInfoPageLink(): String? {
    val deeplink = this?.deeplink
    val title = this?.name ?: ""

    return deeplink?.let {
        Uri.parse(it).buildUpon().appendQueryParameter("title", title).build()
            .toString()
    }
}

/**
 * A null zone list gives an empty list. A zone with no total gets 1, and a missing color falls
 * back to white.
 */
private fun Iterable<ParkingZoneSchema>?.parkingAvailabilityOf(): ArrayList<ParkingAvailabilityItem> {
    return this?.map {
        ParkingAvailabilityItem(
            color = it.color ?: "#FFFFFF",
            floor = it.abbrvName ?: "",
            available = it.available ?: 0,
            occupied = it.occupied ?: 0,
            totalCount = it.total ?: 1,
            occupiedPercentage = it.occupiedPercent ?: "",
            availablePercentage = it.availablePercent ?: "",
            parkingArea = it.parkingArea
        )
    }?.toArrayList() ?: arrayListOf()
}
