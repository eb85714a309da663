/*
 * Moshi envelope holding a request id, a payload of type T and an optional PmsError.
 */
package com.landerel.maf.data.network.schemas.base.pms

import com.squareup.moshi.Json

data class PmsBaseWrapper<T>(
    @field:Json(name = "requestId") val requestId: String? = null,
    @field:Json(name = "data") var data: T?= null,
    @field:Json(name = "errors") val errors: PmsError? = null
)
