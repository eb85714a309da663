/*
 * Gson-mapped preferences payload made of a shown flag, a selected count and the subcategory list.
 * The JSON keys differ from the Kotlin property names, as the SerializedName annotations set them.
 */
package com.landerel.maf.data.usecases.preferences

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.base.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
data class Preferences(
        @SerializedName("isShown")
        var isShownForLoggedInUser: Boolean? = false,

        @SerializedName("selectedCount")
        var selectedPreferencesCount: Int? = 0,

        @SerializedName("subCats")
        var subCategories: List<SubCategory>
) : BaseModel() {
}
