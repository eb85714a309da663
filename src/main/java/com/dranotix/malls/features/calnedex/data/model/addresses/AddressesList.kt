package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep

/** The saved addresses (GET shared-core/v1/addresses) with their paging meta. */
@Keep
data class AddressesList(
    val data: List<Address>?,
    val meta: Meta?,
    val requestId: String?,
    val timestamps: String?
)
