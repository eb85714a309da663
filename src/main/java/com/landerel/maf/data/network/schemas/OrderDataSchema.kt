/*
 * Moshi model that maps the JSON "_links" key onto links.
 */
package com.landerel.maf.data.network.schemas

import com.squareup.moshi.Json

class OrderDataSchema {
    @field:Json(name = "_links")
    var links: LinkSchema? = null
}
