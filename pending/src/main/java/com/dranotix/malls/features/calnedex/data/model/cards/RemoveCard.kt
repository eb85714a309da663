package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import i.n.d.b0.b

/**
 * Holds the status string read from the status key; it may be null.
 */
@Keep
data class RemoveCard(
    @b("status")
    val status: String?
)
