/*
 * Pairs a call-to-action label with the deeplink string it carries.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep

@Keep
data class ServiceCTA(
    val text: String,
    val deeplink: String
)
