/*
 * Holds the read value as an Int, nested under NotificationData.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class NotificationAttributes(
        val read: Int
)
