package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import app.injection.ConfigKeys
import com.landerel.maf.data.network.schemas.BookAride
import com.landerel.maf.data.network.schemas.BrimeVio
import com.landerel.maf.data.network.schemas.MallSchema
import com.landerel.maf.data.network.schemas.TakeOver

/**
 * Mall model for the UI, built from the server's [MallSchema].
 */
@Keep
data class Mall(
    val id: String,
    val name: String,
    val logoUrl: String,
    var isPreferred: Boolean = false,
    val services: ArrayList<FeatureFlag>,
    val speedDials: ArrayList<SpeedDials>,
    val moreServices: ArrayList<FeatureFlag>,
    val legals: ArrayList<FeatureFlag>,
    val quickLinks: ArrayList<FeatureFlag>,
    val venueId: Int,
    val bluedotEnabled: Boolean,
    val bluedotBuildingId: Long,
    val brimeVio: ArrayList<BrimeVio>,
    val mapImage: String,
    val coordinates: String,
    val serviceDetails: ArrayList<ServiceDetails>,
    val countries: ArrayList<Country>?,
    val nationalities: ArrayList<Nationality>?,
    val authenticationEnabled: Boolean = true,
    val booArideItems: BookAride?,
    var parkingInfoLink: String? = null,
    var country: Country?,
    var apigeeEnabled: Boolean,
    var takeOverScreen: TakeOver?,
    val configuration: Configuration? = null,
) {
    /**
     * Throws NullPointerException if the schema lacks code, name, logo, serviceModels or
     * speedDials. Missing venue, bluedot, map and coordinate values fall back to 0, false or "".
     * brimeVio is copied into a new list, or is empty when absent. isPreferred always starts
     * false, and apigeeEnabled is true only when the code is in ConfigKeys.allowedCodes.
     */
    constructor(schema: MallSchema): this(
        schema.code!!,
        schema.name!!,
        schema.logo!!,
        false,
        schema.serviceModels!!,
        schema.speedDialItems!!,
        schema.moreServices,
        schema.legalItems,
        schema.quickLinkItems,
        schema.venueId ?: 0,
        schema.bluedotEnabled ?: false,
        schema.bluedotBuildingId ?: 0L,
        schema.brimeVio?.toCollection(ArrayList()) ?: ArrayList(),
        schema.mapImage ?: "",
        schema.coordinates ?: "",
        schema.serviceDetails,
        schema.countryList,
        schema.nationality,
        booArideItems = schema.ridingOptions,
        country = schema.country?.let { Country(it) },
        apigeeEnabled = ConfigKeys.allowedCodes.contains(schema.code ?: ""),
        takeOverScreen = schema.takeover,
        configuration = schema.configuration?.let { Configuration(schema = it) }
    )

    /**
     * Returns the first detail with a matching id, or null when none matches.
     */
    fun getServiceDetailsById(serviceDetailId: String) = serviceDetails.find { it.id == serviceDetailId }
}
