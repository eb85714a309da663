/*
 * Request body for a profile update; every field defaults to null, and only countryOfResidence
 * gets an explicit snake_case JSON name through Gson.
 */
package com.dranotix.authentication.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateMpassUserProfileRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null,
    val mobile: String? = null,
    val dateOfBirth: String? = null,
    val nationality: String? = null,
    @SerializedName("country_of_residence") val countryOfResidence: String? = null
)
