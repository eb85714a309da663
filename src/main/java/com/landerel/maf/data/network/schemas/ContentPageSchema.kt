/*
 * Maps a JSON:API "content-page" resource whose attributes, including the ServiceCTA, all default
 * to null.
 */
package com.landerel.maf.data.network.schemas

import com.landerel.maf.data.usecases.malls.ServiceCTA
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "content-page")
class ContentPageSchema : Resource() {
    var name: String? = null
    var icon: String? = null
    var cta: ServiceCTA? = null
    var description: String? = null
}
