/*
 * Reply to a profile update; message and result are both nullable.
 */
package com.dranotix.authentication.data.model

import androidx.annotation.Keep

@Keep
data class UpdateMpassUserProfileResponse(
    val message: String?,
    val result: String?
)
