/*
 * Optional announcement settings, read by Announcement for its feed order; made Parcelable through
 * the parcelize plugin.
 */
package com.landerel.maf.data.network.schemas.announcements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "extraFields")
@Parcelize
data class ExtraFields(
    var whatsHappeningOrder: Int? = null,
    var ctaLabel: String? = null,
) : Parcelable
