/*
 * Maps five JSON keys, uuid through scheme, onto nullable Moshi-bound strings; a key missing from
 * the JSON leaves its field null.
 */
package com.landerel.maf.data.network.schemas.pms

import com.squareup.moshi.Json

data class AddCardSchema(

    @field:Json(name = "uuid")
    var uuid: String? = null,

    @field:Json(name = "holder_name")
    var holderName: String? = null,

    @field:Json(name = "expiry")
    var expiry: String? = null,

    @field:Json(name = "masked_card")
    var maskedCard: String? = null,

    @field:Json(name = "scheme")
    var scheme: String? = null

)
