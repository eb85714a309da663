/*
 * Request body with one nullable field, serialized under the key is_default.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCardRequest(
    @SerializedName("is_default") val isDefault: Boolean?,
)
