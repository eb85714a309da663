/*
 * Moshi-mapped error detail with an error name and exception text, both nullable.
 */
package com.landerel.maf.data.network.schemas.base.pms

import com.squareup.moshi.Json

data class PmsError(
    @field:Json(name = "errorName") val errorName: String? = null,
    @field:Json(name = "exception") val exception: String? = null
)
