/*
 * Top-level body placing NotificationData under data; the empty companion lets other code add
 * companion extension functions.
 */
package com.landerel.maf.data.network.requests

import androidx.annotation.Keep

@Keep
data class NotificationRequest(val data: NotificationData) {
    companion object
}
