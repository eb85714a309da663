/*
 * Generic Moshi envelope pairing optional Meta with a data payload of type T.
 */
package com.landerel.maf.data.network.schemas.base

import com.squareup.moshi.Json

data class BaseWrapper<T>(
        @field:Json(name = "meta") val meta: Meta? = null,
        @field:Json(name = "data") var data: T?= null
)
