/*
 * Gson model carrying the id read from the JSON key account_holder_id, which is null when the key
 * is absent.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountHolder(
    @SerializedName("account_holder_id")
    val account_holder_id: String?
)
