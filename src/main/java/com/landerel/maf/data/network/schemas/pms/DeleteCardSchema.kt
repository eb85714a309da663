/*
 * Maps JSON key status onto one nullable Moshi-bound string field.
 */
package com.landerel.maf.data.network.schemas.pms

import com.squareup.moshi.Json

data class DeleteCardSchema(

    @field:Json(name = "status")
    var status: String? = null

)
