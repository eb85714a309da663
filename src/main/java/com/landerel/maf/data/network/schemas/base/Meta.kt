/*
 * Moshi-mapped metadata carrying a mall code and a total, both optional.
 */
package com.landerel.maf.data.network.schemas.base

import com.squareup.moshi.Json

data class Meta(
        @field:Json(name = "mallCode") val mallCode: String? = null,
        @field:Json(name = "total") val total: Int? = null
)
