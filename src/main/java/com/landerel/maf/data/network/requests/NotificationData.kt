/*
 * Pairs a caller-supplied type string with NotificationAttributes inside NotificationRequest.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class NotificationData(
        val type: String,
        val attributes: NotificationAttributes
)
