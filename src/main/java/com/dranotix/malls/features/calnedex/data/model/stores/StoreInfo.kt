/*
 * Top-level wrapper whose single nullable data property holds the store record.
 */
package com.dranotix.malls.features.calnedex.data.model.stores

import androidx.annotation.Keep

@Keep
data class StoreInfo(
    val `data`: Data?
)
