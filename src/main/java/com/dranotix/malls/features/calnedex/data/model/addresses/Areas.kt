/*
 * Wraps a list of AreaData with the response's request id and timestamps.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep

@Keep
data class Areas(
    val data: List<AreaData>?,
    val requestId: String?,
    val timestamps: String?
)
