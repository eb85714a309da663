/*
 * Gives a ContactInfo entry its section type as an optional title and value.
 */
package com.dranotix.calnedex.sdk.data.model.store

import androidx.annotation.Keep

@Keep
data class SectionType(
    val title: String?,
    val value: String?
)
