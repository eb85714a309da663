/*
 * Maps camelCase JSON keys memberId and message onto nullable Moshi-bound strings.
 */
package com.landerel.maf.data.network.schemas.pms

import com.squareup.moshi.Json

data class OptinShare(

    @field:Json(name = "memberId")
    var memberId: String? = null,

    @field:Json(name = "message")
    var message: String? = null

)
