/*
 * Maps a JSON:API speed-dial resource to a name, a number string and optional ExtraAttributes.
 */
package com.landerel.maf.data.network.schemas

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "speed-dial")
class SpeedDialSchema : Resource() {

    var name: String? = null
    var number: String? = null
    var extraAttributes: ExtraAttributes? = null

}
