/*
 * Name and deeplink pair for a parking info page, both nullable.
 */
package com.landerel.maf.data.network.schemas

import androidx.annotation.Keep

@Keep
data class ParkingInfoPageSchema(
    var name: String?,
    var deeplink: String?
)
