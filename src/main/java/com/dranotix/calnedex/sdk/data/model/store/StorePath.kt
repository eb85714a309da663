/*
 * Carries one page of Result items with its status, success flag, error message and total count.
 */
package com.dranotix.calnedex.sdk.data.model.store

import androidx.annotation.Keep

@Keep
data class StorePath(
    val error_message: String?,
    val limit: Int?,
    val page: Int?,
    val result: List<Result>?,
    val status_code: Int?,
    val success: Boolean?,
    val total_result_count: Int?
)
