/*
 * Wraps a list of city Data entries with the request id and timestamps string.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep

@Keep
data class Cities(
    val data: List<Data>,
    val requestId: String,
    val timestamps: String
)
