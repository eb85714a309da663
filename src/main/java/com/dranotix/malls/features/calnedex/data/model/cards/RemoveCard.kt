/*
 * Gson model holding the status string read from JSON, which is null when the key is absent.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveCard(
    @SerializedName("status")
    val status: String?
)
