/*
 * Describes one contact entry with text, an image, a link, a sort order and a SectionType, every
 * field nullable.
 */
package com.dranotix.calnedex.sdk.data.model.store

import androidx.annotation.Keep

@Keep
data class ContactInfo(
    val description: String?,
    val image: String?,
    val link_label: String?,
    val link_url: String?,
    val order: Int?,
    val section_type: SectionType?,
    val title: String?
)
