/*
 * Holds one tag parsed from JSON by Moshi, and is parcelable for Android bundles.
 */
package com.dranotix.malls.features.cyretor.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Tags(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "tagTitle") val tagTitle: String,
) : Parcelable {
    /**
     * Anything that shows the tag as plain text gets only its title.
     */
    override fun toString(): String {
        return tagTitle
    }
}
