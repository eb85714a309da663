/*
 * Maps a JSON:API resource of type parking-bay carrying plate, zone, thumbnail and map details.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.fenlator.MapPosition
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "parking-bay")
class VehiclePlateSearchResultSchema : Resource() {

	var plate: String? = null
    var plateSource: String? = null
    var group: String? = null
    var zone: String? = null
    var thumbnail: String? = null
    var mapPosition: MapPositionScheme? = null
    var mapUrl: String? = null

    /**
     * Builds a new MapPosition from the raw scheme on each read, or returns null when mapPosition
     * is absent.
     */
    val mapPositionModel: MapPosition?
    	get() = mapPosition?.let { MapPosition(it) }
}
