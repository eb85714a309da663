/*
 * Store record pairing an id and type string with optional attributes.
 */
package com.dranotix.malls.features.calnedex.data.model.stores

import androidx.annotation.Keep

@Keep
data class Data(
    val attributes: Attributes?,
    val id: String?,
    val type: String?
)
