/*
 * Describes a JSON:API resource of type "mall" with scalar fields, embedded arrays and to-many
 * relationships. The HasMany fields hold only references. The computed properties resolve those
 * references against the parsed document and wrap each schema in a model such as FeatureFlag or
 * ServiceDetails. Each read builds a new list.
 */
package com.landerel.maf.data.network.schemas

import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.FeatureFlag
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.data.usecases.malls.ServiceDetails
import com.landerel.maf.data.usecases.malls.SpeedDials
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "mall")
class MallSchema : Resource() {
    var code: String? = null
    var name: String? = null
    var venueId: Int? = 0
    var logo: String? = null
    var mapImage: String? = null
    var services: HasMany<FeatureFlagSchema>? = null
    var quickLinks: HasMany<FeatureFlagSchema>? = null
    var legals: HasMany<FeatureFlagSchema>? = null
    var speedDials: HasMany<SpeedDialSchema>? = null
    var contentPages: HasMany<ContentPageSchema>? = null
    var nationalities: Array<NationalitySchema>? = null
    var countries: Array<CountryScheme>? = null
    var country: CountryScheme? = null
    var extraServices: HasMany<FeatureFlagSchema>? = null
    var category: HasMany<CategorySchema>? = null
    var takeover: TakeOver? = null
    var ridingOptions: BookAride? = null
    var coordinates: String? = null
    var brimeVio: Array<BrimeVio>? = null
    var configuration: ConfigurationSchema? = null
    var bluedotEnabled: Boolean? = false
    var bluedotBuildingId: Long? = null

    /**
     * Resolves extraServices through document and wraps each item in FeatureFlag. If the
     * relationship is null or get returns null, !! throws NullPointerException, so read this only
     * when the field was sent. The same rule holds for every HasMany-backed list below.
     */
    val moreServices: ArrayList<FeatureFlag>
        get() = ArrayList(extraServices?.get(document)?.map { FeatureFlag(it)}!!)

    /**
     * Unlike the relationship lists, array-backed lists return null for a null array and an empty
     * list for an empty one.
     */
    val nationality: ArrayList<Nationality>?
        get() = nationalities?.map { Nationality(it) }?.toArrayList()

    val serviceDetails: ArrayList<ServiceDetails>
        get() = ArrayList(contentPages?.get(document)?.map { ServiceDetails(it) }!!)

    val serviceModels: ArrayList<FeatureFlag>
        get() = ArrayList(services?.get(document)?.map { FeatureFlag(it) }!!)

    val countryList: ArrayList<Country>?
        get() = countries?.map { Country(it) }?.toArrayList()

    val legalItems: ArrayList<FeatureFlag>
        get() = ArrayList(legals?.get(document)?.map { FeatureFlag(it) }!!)

    val quickLinkItems: ArrayList<FeatureFlag>
        get() = ArrayList(quickLinks?.get(document)?.map { FeatureFlag(it) }!!)

    val speedDialItems: ArrayList<SpeedDials>
        get() = ArrayList(speedDials?.get(document)?.map { SpeedDials(it) }!!)
}
